/*
 * Extends the talk balloon with a campaign objectives panel and the widgets that show a level's
 * target: a trophy frame, a points figure with a "pts" label, and a time figure with a small
 * suffix number. The nested pipeline items are renderers. Each casts the object it is given to the
 * matching widget type and draws it, and most record in x where the next item may start. The
 * constructor sizes everything from the camera dimensions, render draws only the panel and
 * balloon, and getItensRenderPipeline exposes the widgets themselves.
 */
package com.torvavik.wrckb.talkBalloon;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.WreckingBallerApplication;
import com.torvavik.wrckb.numbers.NumbersTxtWITHOUTSIGNAL;
import com.torvavik.wrckb.utils.AnimatedSprite;
import com.torvavik.wrckb.utils.AssetsFactory;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class ObjectiveData extends TalkBalloon {

    /**
     * Draws a NumbersTxtWITHOUTSIGNAL wherever setPosition last placed it, so setPosition must be
     * called before render; unlike the parent, render does not move the text.
     */
    public static class AchievementsReachedPipelineItem extends NumberWithoutSignalPipelineItem {

        public AchievementsReachedPipelineItem(int numbers, int id) {
            super(numbers);
            // Replaces the Constants.HUD_NUMBERS_WITHOUT_SIGNAL id set by the parent with the
            // caller's id.
            this.id = id;
        }

        @Override
        public void render(SpriteBatch sb, float updateTime, float x, float y, Object object) {
            NumbersTxtWITHOUTSIGNAL toRender = (NumbersTxtWITHOUTSIGNAL) object;
            toRender.showNumbers(numbers);
            toRender.render(sb, updateTime);
            // Records the next start as only half the text's width past x, not the full width;
            // e.g. x 100 with a width of 40 gives 120.
            this.x = 0.5f * toRender.getWidth() + x;
        }

        public void setPosition(float x, float y, Object object) {
            NumbersTxtWITHOUTSIGNAL toRender = (NumbersTxtWITHOUTSIGNAL) object;
            // Lifts the text by 60% of its height above y; a height of 20 at y 50 places it at 70.
            toRender.setPosition(x, 0.6f * toRender.getHeight() + y);
        }
    }

    public static class PtsPipelineItem extends SpritePipelineItem {

        public PtsPipelineItem(int id) {
            super(id);
            // The id handed to the constructor is replaced by Constants.HUD_PTS, so every instance
            // reports that id.
            this.id = Constants.HUD_PTS;
        }

        @Override
        public void render(SpriteBatch sb, float updateTime, float x, float y, Object object) {
            Sprite sprite = (Sprite) object;
            sprite.draw(sb);
        }

        public void setPosition(float x, float y, Object object) {
            Sprite sprite = (Sprite) object;
            sprite.setPosition(x, y);
        }
    }

    /**
     * Shows one frame of the trophy animation, chosen by setSpriteIndex and 0 until then; as with
     * the other objective items, position is set separately through setPosition.
     */
    public static class TrophyPipelineItem extends PipelineItem {

        private int i_trophyObjective;

        public TrophyPipelineItem() {
            super(Constants.HUD_TROPHY);
            i_trophyObjective = 0;
        }

        @Override
        public void render(SpriteBatch sb, float updateTime, float x, float y, Object object) {
            AnimatedSprite animSprite = (AnimatedSprite) object;
            // Visibility is switched on here because the constructor hides the trophy.
            animSprite.setVisible(true);
            animSprite.drawFrame(i_trophyObjective, sb);
            this.x = animSprite.getWidth() + x;
        }

        public void setPosition(float x, float y, Object object) {
            AnimatedSprite animSprite = (AnimatedSprite) object;
            // Subtracting half the height centres the trophy vertically on y.
            animSprite.setPosition(x, y - animSprite.getHeight() / 2.0f);
        }

        public final void setSpriteIndex(int spriteIndex) {
            i_trophyObjective = spriteIndex;
        }
    }

    private final Sprite objectivePanel;

    private final AnimatedSprite trophyObjective;

    private final NumbersTxtWITHOUTSIGNAL levelObjectivePointsTxt;

    private final NumbersTxtWITHOUTSIGNAL levelObjectiveTimeTxt;

    private final NumbersTxtWITHOUTSIGNAL sTxt;

    private final Sprite pts;

    public ObjectiveData(AssetsFactory assets, float buildingSpriteScaleX) {
        super(assets, buildingSpriteScaleX);
        // e.g. a camera 700 wide gives a trophy 100 by about 104.8, and a points label of about
        // 58.3 by 30.4.
        float trophyScaleX = WreckingBallerApplication.CAMERA_WIDTH / 7.0f;
        float trophyScaleY = trophyScaleX * 1.0476f;
        final float ptsScaleX = WreckingBallerApplication.CAMERA_WIDTH / 12.0f;
        final float ptsScaleY = ptsScaleX * 0.521f;
        objectivePanel = assets.getSprite(Constants.ASSET_SCENE_CAMPAIGN_OBJECTIVES_PANE);
        objectivePanel.setSize(WreckingBallerApplication.CAMERA_WIDTH,
                WreckingBallerApplication.CAMERA_HEIGHT / 7.5f);
        trophyObjective = assets.getAnimation(Constants.ASSET_CAMPAIGN_TROPHIES_MINI);
        trophyObjective.setSize(trophyScaleX, trophyScaleY);
        // The trophy is placed from the balloon's position at construction time, 60% of its width
        // to the left and a quarter of its height below; later calls to setTalkBalloonPosition do
        // not move it.
        trophyObjective.setPosition(
                this.talkBalloon.getX() - 60 * trophyScaleX / 100.0f,
                this.talkBalloon.getY() - trophyScaleY / 4.0f);
        trophyObjective.setVisible(false);
        levelObjectivePointsTxt = new NumbersTxtWITHOUTSIGNAL(assets, WreckingBallerApplication.CAMERA_WIDTH,
                5, 88.0f * WreckingBallerApplication.CAMERA_WIDTH / 100.0f, talkBalloon.getY());
        levelObjectivePointsTxt.showNumbers(0);
        levelObjectivePointsTxt.setColor(0.1f, 0.1f, 0.1f, 1.0f);
        // The points and time figures shrink to 85% while sTxt below shrinks to 60%, so the suffix
        // reads smaller than the figures it follows.
        levelObjectivePointsTxt.rezise(0.85f);
        levelObjectiveTimeTxt = new NumbersTxtWITHOUTSIGNAL(assets,
                WreckingBallerApplication.CAMERA_WIDTH, 3,
                88.0f * WreckingBallerApplication.CAMERA_WIDTH / 100.0f, talkBalloon.getY());
        levelObjectiveTimeTxt.showNumbers(0);
        levelObjectiveTimeTxt.setColor(0.1f, 0.1f, 0.1f, 1.0f);
        levelObjectiveTimeTxt.rezise(0.85f);
        sTxt = new NumbersTxtWITHOUTSIGNAL(assets,
                WreckingBallerApplication.CAMERA_WIDTH, 1,
                88.0f * WreckingBallerApplication.CAMERA_WIDTH / 100.0f, talkBalloon.getY());
        sTxt.showNumbers(0);
        sTxt.setColor(0.1f, 0.1f, 0.1f, 1.0f);
        sTxt.rezise(0.6f);
        pts = assets.getSprite(Constants.ASSET_NUMBERS_PTS);
        pts.setSize(ptsScaleX, ptsScaleY);
        pts.setPosition(WreckingBallerApplication.CAMERA_WIDTH / 2.0f + ptsScaleX, ptsScaleY);
        // These two override the sizes the parent constructor gave the same sprites, narrowing
        // them from 60% and 20% of the camera width to 45% and 18%.
        dontLoseLifeSprite.setSize(WreckingBallerApplication.CAMERA_WIDTH * 0.45f,
                WreckingBallerApplication.CAMERA_WIDTH * 0.1f);
        onlySprite.setSize(WreckingBallerApplication.CAMERA_WIDTH * 0.18f,
                WreckingBallerApplication.CAMERA_WIDTH * 0.1f);
    }

    @Override
    public void dispose() {
        super.dispose();
        objectivePanel.getTexture().dispose();
        levelObjectivePointsTxt.dispose();
        levelObjectiveTimeTxt.dispose();
        objectivePanel.getTexture().dispose();
        pts.getTexture().dispose();
        sTxt.dispose();
        trophyObjective.dispose();
    }

    @Override
    public Object[] getItensRenderPipeline() {
        return new Object[]{balloonItemSprite, mrbSprite, buildingsQntTxt, onlySprite, dontLoseLifeSprite, qntTxt,
                qntTxtPts, withSprite, trophyObjective, levelObjectivePointsTxt, pts, levelObjectiveTimeTxt, sTxt};
    }

    public float getXAfterTrophy() {
        return trophyObjective.getX() + trophyObjective.getWidth();
    }

    @Override
    public void render(SpriteBatch spriteBatch) {
        // The panel is drawn first so the balloon appears on top of it; none of the objective
        // widgets is drawn here.
        objectivePanel.draw(spriteBatch);
        talkBalloon.draw(spriteBatch);
    }

    public void setObjectivePanelPosition(float talkBalloonX, float talkBalloonY) {
        objectivePanel.setPosition(talkBalloonX, talkBalloonY);
    }

    /**
     * Applies one tint to all five objective widgets and leaves the inherited balloon widgets as
     * they are.
     */
    public void setObjectivesAchievements(final float red, final float green, final float blue,
                                          final float alpha) {
        trophyObjective.setColor(red, green, blue, alpha);
        levelObjectivePointsTxt.setColor(red, green, blue, alpha);
        levelObjectiveTimeTxt.setColor(red, green, blue, alpha);
        sTxt.setColor(red, green, blue, alpha);
        pts.setColor(red, green, blue, alpha);
    }
}
