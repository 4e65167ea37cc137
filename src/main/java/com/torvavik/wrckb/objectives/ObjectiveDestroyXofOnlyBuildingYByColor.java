/*
 * Stricter form of the color objective: every building the ball hits must carry the objective's
 * color. Hits on matching buildings of any type count down qnt. Hitting a building of another
 * color fails the objective unless the player is a bomber. The class reuses the parent's render
 * items and scoring, and it rebuilds the three layouts with an extra HUD_ONLY sprite.
 */
package com.torvavik.wrckb.objectives;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.buildings.Building;
import com.torvavik.wrckb.player.Ball;
import com.torvavik.wrckb.player.MrB;
import com.torvavik.wrckb.player.Player;
import com.torvavik.wrckb.talkBalloon.ObjectiveData;
import com.torvavik.wrckb.talkBalloon.TalkBalloon;

public class ObjectiveDestroyXofOnlyBuildingYByColor extends ObjectiveDestroyXofBuildingYByColor {

    public ObjectiveDestroyXofOnlyBuildingYByColor(int buildingIDColor, int buildingsQnt, int timePerfect) {
        super(buildingIDColor, buildingsQnt, timePerfect);
        objectiveNumber = 7;
        // This replaces the parent's 200, and start(Player, float) copies it into bonus.
        this.baseBonus = 300;

        // The parent's shared items are reused, so the rebuilt arrays still follow qnt and
        // setAchievements.
        OBJECTIVE_RENDER_PIPELINE_LEAN = new TalkBalloon.PipelineItem[]{
                new TalkBalloon.SpritePipelineItem(Constants.HUD_MRB),
                numberRenderConfiguration,
                smallSpriteRenderConfiguration,
                new TalkBalloon.SpritePipelineItem(Constants.HUD_ONLY),
                trophyRenderConfiguration,
                levelObjectivePointsTxtRenderConfiguration,
                new ObjectiveData.PtsPipelineItem(Constants.HUD_PTS),
                levelObjectiveTimeTxtRenderConfiguration,
                sTxtRenderConfiguration
        };

        OBJECTIVE_RENDER_PIPELINE = new TalkBalloon.PipelineItem[]{
                new TalkBalloon.SpritePipelineItem(Constants.HUD_MRB),
                numberRenderConfiguration,
                smallSpriteRenderConfiguration,
                new TalkBalloon.SpritePipelineItem(Constants.HUD_ONLY),
                new TalkBalloon.SpritePipelineItem(Constants.HUD_EQUALS),
                new TalkBalloon.SpritePipelineItem(Constants.HUD_SUCCESS)
        };

        HUD_RENDER_PIPELINE = new TalkBalloon.PipelineItem[]{
                new TalkBalloon.SpritePipelineItem(Constants.HUD_ONLY),
                numberRenderConfiguration, smallSpriteRenderConfiguration
        };
    }

    @Override
    public void onUpdate(float timeElapsed, Object subject, Object object, Player player) {
        if (hasStarted()) {
            if (subject instanceof Ball) {
                if (object instanceof Building) {
                    Building building = (Building) object;
                    // A color match counts no matter the building type or whether the player is
                    // invincible.
                    if ((building.getBuildingIDColor() & buildindYIDColorBinary) == buildindYIDColorBinary) {
                        qnt = Math.max(qnt - 1, 0);
                    } else if (!player.isBomber()) {
                        resultStatus = Constants.OBJECTIVE_FAIL;
                        addTimeOfFailedObjective(timeElapsed);
                    }
                }
            }
            numberRenderConfiguration.setNumbers(qnt);
        }
    }

    @Override
    public void prepare(MrB mrb) {
        // super.prepare already reads these reassigned fields, so both rounds install the same
        // arrays on the same configurations.
        super.prepare(mrb);
        mrb.setRenderPipeline(configuration, OBJECTIVE_RENDER_PIPELINE, Constants.HUD_PRIORITY_HIGHEST, Constants.HUD_TIME_LONG);
        mrb.setRenderPipeline(hudConfiguration, HUD_RENDER_PIPELINE, Constants.HUD_PRIORITY_LOWEST,
                Integer.MAX_VALUE);
    }

}
