/*
 * Drives the ball character's speech balloon and eye overlay. Each update advances a running
 * clock, pins the eye sprite to the ball, runs an idle loop that makes the ball jump and show a
 * message, advances blink timing and expires timed pipelines. Render then draws only the
 * highest-priority live pipeline inside the balloon. Callers queue content with setRenderPipeline
 * under one of four priority slots. Touch callbacks fade the balloon, and they suppress or restart
 * the idle loop. Pipeline items find the object they draw through the lookup table built in the
 * constructor.
 */
package com.torvavik.wrckb.player;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.WreckingBallerApplication;
import com.torvavik.wrckb.hud.Clock;
import com.torvavik.wrckb.objectives.Objectives;
import com.torvavik.wrckb.talkBalloon.TalkBalloon;
import com.torvavik.wrckb.utils.AssetsFactory;
import com.torvavik.wrckb.utils.Drawable;
import com.torvavik.wrckb.utils.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public class MrB implements Drawable {
    /**
     * Used by the idle loop. Its flags all stay false, so the idle message neither blinks nor
     * forces full alpha.
     */
    private final PipelineConfiguration jumpConfiguration;
    private final TalkBalloon.PipelineItem[] jumpPipeline;
    private final Player player;
    private final Sprite talkBalloonBorder;
    private final Sprite ballEye;
    private final Sprite sadFaceSprite;
    private final Sprite successSprite;
    private final Sprite failSprite;
    private final Sprite happyFaceSprite;
    private final Sprite equalsSprite;
    private final Sprite plusSprite;
    /**
     * Lookup table indexed by a pipeline item's id. It maps HUD ids to the sprite, clock or
     * balloon object that the item draws.
     */
    private final Object[] itemRenderPipeline;
    private final PipelineConfiguration[] pipelineConfigurations;
    /**
     * Four priority slots, with index 0 taking precedence. Render shows only the lowest non-null
     * index, and update nulls a slot once its time has passed.
     */
    private final TalkBalloon.PipelineItem[][] priorityRenderPipeLine;
    /**
     * Absolute expiry time of each slot, compared against updateTime.
     */
    private final float[] pipelineTimes;
    private TalkBalloon talkBalloon;
    /**
     * Seconds accumulated from update deltas. Every timer in this class is measured against it.
     */
    private float updateTime;
    /**
     * True while the idle message is on show. Together with holding the ball, it decides whether
     * the balloon is drawn.
     */
    private boolean isTalking;
    private Clock clock;
    private boolean isHoldingBall;
    private boolean isShowingObjective;
    /**
     * The value of updateTime at the last release or idle-loop reset. The idle loop waits 3
     * seconds from it before talking.
     */
    private float jumpTime;

    {
        jumpConfiguration = new PipelineConfiguration() {
        };
        jumpPipeline = new TalkBalloon.PipelineItem[]{
                new TalkBalloon.SpritePipelineItem(Constants.HUD_HOLD_ME)
        };
    }

    public MrB(AssetsFactory assets, Player player, float cameraHeight, float cameraWidth) {
        this.player = player;
        clock = new Clock(assets);
        // Initial balloon width, a fixed fraction of the camera width. renderPipeline later
        // resizes the balloon to fit its content.
        final float ballonWidth = WreckingBallerApplication.CAMERA_WIDTH / 35f * 4.45f;
        talkBalloonBorder = assets.getSprite(Constants.ASSET_ID_BALOON_BORDER);
        talkBalloonBorder.setSize(cameraWidth / 2.3f, cameraHeight / 12f);

        ballEye = assets.getSprite(Constants.ASSET_ID_EYE);
        ballEye.setSize(cameraWidth * 0.05f, cameraWidth * 0.05f);

        sadFaceSprite = assets.getSprite(Constants.ASSET_ID_SAD_FACE);
        sadFaceSprite.setSize(cameraWidth * 0.1f, cameraWidth * 0.1f);

        successSprite = assets.getSprite(Constants.ASSET_ID_SUCCESS);
        successSprite.setSize(cameraWidth * 0.1f, cameraWidth * 0.1f);
        failSprite = assets.getSprite(Constants.ASSET_ID_FAIL);

        talkBalloon = new TalkBalloon(assets, ballonWidth);

        happyFaceSprite = assets.getSprite(Constants.ASSET_ID_HAPPY_FACE);
        happyFaceSprite.setSize(WreckingBallerApplication.CAMERA_WIDTH * 0.1f, WreckingBallerApplication.CAMERA_WIDTH * 0.1f);

        equalsSprite = assets.getSprite(Constants.ASSET_ID_EQUALS);
        equalsSprite.setSize(WreckingBallerApplication.CAMERA_WIDTH * 0.05f, WreckingBallerApplication.CAMERA_WIDTH * 0.05f);

        plusSprite = assets.getSprite(Constants.ASSET_ID_PLUS);
        plusSprite.setSize(WreckingBallerApplication.CAMERA_WIDTH * 0.05f, WreckingBallerApplication.CAMERA_WIDTH * 0.05f);

        // The talk balloon exposes its own items as an array in a fixed order, indices 0 to 8.
        // They are spread here into the slots named by the HUD ids.
        itemRenderPipeline = new Object[Constants.NUMBERS_OF_TALK_BALLOON_ITENS_RENDER_PIPELINE];
        Object[] talkBallonAux = talkBalloon.getItensRenderPipeline();
        itemRenderPipeline[Constants.HUD_BUILDINGS] = talkBallonAux[0];
        itemRenderPipeline[Constants.HUD_CLOCK] = clock;
        itemRenderPipeline[Constants.HUD_HAPPY_FACE] = happyFaceSprite;
        itemRenderPipeline[Constants.HUD_MRB] = talkBallonAux[1];
        itemRenderPipeline[Constants.HUD_NUMBERS] = talkBallonAux[2];
        itemRenderPipeline[Constants.HUD_SAD_FACE] = sadFaceSprite;
        itemRenderPipeline[Constants.HUD_SUCCESS] = successSprite;
        itemRenderPipeline[Constants.HUD_EQUALS] = equalsSprite;
        itemRenderPipeline[Constants.HUD_PLUS] = plusSprite;
        itemRenderPipeline[Constants.HUD_ONLY] = talkBallonAux[3];
        itemRenderPipeline[Constants.HUD_DONT_LOSE_LIFE] = talkBallonAux[4];
        itemRenderPipeline[Constants.HUD_NUMBERS_WITHOUT_SIGNAL] = talkBallonAux[5];
        itemRenderPipeline[Constants.HUD_NUMBERS_WITHOUT_SIGNAL_PTS] = talkBallonAux[6];
        itemRenderPipeline[Constants.HUD_HOLD_ME] = talkBallonAux[7];
        itemRenderPipeline[Constants.HUD_WITH] = talkBallonAux[8];
        // These three arrays share the priority index used by setRenderPipeline, render and
        // update.
        pipelineConfigurations = new PipelineConfiguration[Constants.MRB_RENDER_PIPELINES];
        priorityRenderPipeLine = new TalkBalloon.PipelineItem[Constants.MRB_RENDER_PIPELINES][];
        pipelineTimes = new float[Constants.MRB_RENDER_PIPELINES];
    }

    /**
     * Gives the balloon, its item color and the border the same new alpha, and copies the balloon
     * color onto the success and equals sprites. It does nothing when the balloon already has that
     * alpha. The border gets 0.2 more than the rest, so at 0.3 it is set to 0.5.
     */
    private void changeItemsAlpha(float alphaAmount) {
        final Color talkBalloonColor = talkBalloon.getBalloonSpriteColor();
        if (talkBalloonColor.a != alphaAmount) {
            talkBalloonColor.a = alphaAmount;
            talkBalloon.setBalloonSpriteColor(talkBalloonColor);
            final Color itemColor = talkBalloon.getBalloonItemSpriteColor();
            itemColor.a = alphaAmount;
            talkBalloonBorder.setColor(talkBalloonBorder.getColor().r,
                    talkBalloonBorder.getColor().g,
                    talkBalloonBorder.getColor().b, 0.2f + alphaAmount);
            talkBalloon.setColors(itemColor, talkBalloonColor);
            successSprite.setColor(talkBalloonColor);
            equalsSprite.setColor(talkBalloonColor);
        }
    }

    /**
     * Empties all four slots and their configurations. pipelineTimes is left alone, since
     * setRenderPipeline overwrites it.
     */
    public void clearRenderPipeline() {
        for (int i = 0; i < 4; i++) {
            priorityRenderPipeLine[i] = null;
            pipelineConfigurations[i] = null;
        }
    }

    public void clearRenderPipeline(int priority) {
        priorityRenderPipeLine[priority] = null;
        pipelineConfigurations[priority] = null;
    }

    public void dispose() {
        talkBalloon.dispose();
        equalsSprite.getTexture().dispose();
        happyFaceSprite.getTexture().dispose();
        clock.dispose();
        failSprite.getTexture().dispose();
        successSprite.getTexture().dispose();
        talkBalloonBorder.getTexture().dispose();
    }

    public void onBallHold() {
        isHoldingBall = true;
    }

    /**
     * Splits the camera width into thirds. A touch in the left or right third dims the balloon to
     * 0.3, and a touch in the middle third dims it to 0.7 only while the ball is held. With a
     * width of 30, any x below 10 or above 20 gives 0.3. Nothing changes while an objective is
     * shown.
     */
    public void onBallMove(float touchX, float touchY) {
        if (!isShowingObjective) {
            final float sideWalkWidth = WreckingBallerApplication.CAMERA_WIDTH / 3f;
            if (touchX < sideWalkWidth || touchX > 2f * sideWalkWidth) {
                changeItemsAlpha(0.3F);
            } else if (isHoldingBall) {
                changeItemsAlpha(0.7F);
            }
        }
    }

    /**
     * Restores full alpha and restarts the idle timer, so the next idle jump comes 3 seconds after
     * release.
     */
    public void onBallRelease() {
        changeItemsAlpha(1.0F);
        isHoldingBall = false;
        jumpTime = updateTime;
    }

    /**
     * Sets the expiration before registering the clock with the objectives and starting it.
     */
    public void playClockForXseconds(Objectives objectives, int seconds) {
        clock.setClockExpirationTime(seconds);
        objectives.registerDeferrable(clock, null);
        clock.playFor_X_Seconds(seconds);
    }

    @Override
    public void render(SpriteBatch sb, float deltaTime) {
        // The balloon is drawn while the idle message is on, or while the ball is held outside an
        // objective. The eye below is drawn every frame regardless.
        if (isTalking || (isHoldingBall && !isShowingObjective)) {
            for (int i = 0; i < 4; i++) {
                if (priorityRenderPipeLine[i] != null) {
                    // A blinking slot in its off phase draws nothing this frame. It does not fall
                    // through to a lower priority.
                    if ((pipelineConfigurations[i].blink && !pipelineConfigurations[i].isBlinking)) {
                        break;
                    }
                    // Keeps the message fully opaque even after touch movement dimmed the balloon.
                    if (pipelineConfigurations[i].overrideAlphaWhileHolding) {
                        changeItemsAlpha(1.0F);
                    }
                    talkBalloon.render(sb);
                    talkBalloonBorder.draw(sb);
                    renderPipeline(priorityRenderPipeLine[i], sb, deltaTime);
                    break;
                }
            }
        }
        ballEye.draw(sb);
    }

    /**
     * Lays items out left to right, starting 1 unit inside the balloon at one third of its height.
     * Each item starts where the previous one ended and reports its own right edge through getX.
     * The balloon and border are then resized to fit with 2 units of padding, so balloon x 10 and
     * a last edge of 18 give width 10. Update centers the balloon by its width, so the new width
     * shows on the next frame.
     */
    private void renderPipeline(TalkBalloon.PipelineItem[] pipeline, SpriteBatch sb, float deltaTime) {
        final int pipelineLength = pipeline.length;
        float lastX = talkBalloon.getTalkBalloonX() + 1f;
        final float balloonY = talkBalloon.getTalkBalloonY() + talkBalloon.getTalkBalloonHeight() / 3f;
        for (int i = 0; i < pipelineLength; i++) {
            final TalkBalloon.PipelineItem pipeLineItem = pipeline[i];
            // The item's id selects the object it draws from itemRenderPipeline.
            pipeLineItem.render(sb, deltaTime, lastX, balloonY, itemRenderPipeline[pipeLineItem.getId()]);
            lastX = pipeLineItem.getX();
        }
        talkBalloon.setSize(lastX - talkBalloon.getTalkBalloonX() + 2f, talkBalloon.getTalkBalloonHeight());
        talkBalloonBorder.setSize(lastX - talkBalloon.getTalkBalloonX() + 2f, talkBalloon.getTalkBalloonHeight());
    }

    public void reset() {
        this.isHoldingBall = false;
        this.isShowingObjective = false;
        this.isTalking = false;
    }

    /**
     * Replaces whatever the slot held, and time counts seconds from now. A blinking configuration
     * restarts in its visible phase with a zero count, so an instance reused across calls is reset
     * each time.
     */
    public void setRenderPipeline(PipelineConfiguration configuration, TalkBalloon.PipelineItem[] pipeline, int priority, int time) {
        this.priorityRenderPipeLine[priority] = pipeline;
        this.pipelineTimes[priority] = updateTime + time;
        this.pipelineConfigurations[priority] = configuration;
        if (configuration.blink) {
            configuration.blinkTime = updateTime;
            configuration.blinkCount = 0;
            configuration.isBlinking = true;
        }
    }

    public void setTalkBalloonBorderColor(Color color) {
        // Changes only the tint and keeps the border's current alpha, which changeItemsAlpha sets.
        talkBalloonBorder.setColor(color.r, color.g, color.b, talkBalloonBorder.getColor().a);
    }

    @Override
    public void update(float deltaTime, Screen currentScreen) {
        updateTime += deltaTime;
        final Ball ball = player.getBall();
        final Vector2 ballPostion = ball.getPosition();
        // Centers the eye on the ball, 1.3 units lower, and turns it with the ball. The ball's
        // rotation is converted from radians to degrees, plus a fixed 270.
        ballEye.setPosition(ballPostion.x - ballEye.getWidth() / 2f, ballPostion.y - ballEye.getHeight() / 2f - 1.3f);
        ballEye.setOrigin(ballEye.getWidth() / 2f, ballEye.getHeight() / 2f);
        ballEye.setRotation((float) Math.toDegrees(ball.getRotation()) + 270f);
        clock.update(deltaTime, currentScreen);
        // Runs only while the ball is free and no objective shows. Three seconds after jumpTime,
        // the ball jumps and the hold prompt is queued at median priority. After 5 seconds,
        // talking stops and jumpTime resets, so the ball jumps at 3 s, goes silent at 5 s and
        // jumps again at 8 s.
        if ((!isHoldingBall && !isShowingObjective)) {
            if (isTalking == false && updateTime - jumpTime > 3F) {
                isTalking = true;
                ball.jump();
                setRenderPipeline(jumpConfiguration, jumpPipeline, Constants.HUD_PRIORITY_MEDIAN, Constants.HUD_TIME_SHORT);
            } else if ((updateTime - jumpTime) > 5F) {
                isTalking = false;
                jumpTime = updateTime;
            }
        }
        if (isTalking || (isHoldingBall && !isShowingObjective)) {
            // Places the balloon two balloon heights below the ball, horizontally centered with a
            // 0.2 offset.
            final float talkBalloonY = ballPostion.y - talkBalloon.getTalkBalloonHeight() * 2f;
            final float talkBalloonX = ballPostion.x - talkBalloon.getTalkBalloonWidth() / 2f + 0.2f;
            talkBalloon.setTalkBalloonPosition(talkBalloonX, talkBalloonY);
            talkBalloonBorder.setPosition(talkBalloonX, talkBalloonY);
        }
        // Only the lowest-index slot with a blinking configuration advances. In each 0.5 second
        // cycle it is visible for the first 0.4 seconds and hidden for the last 0.1, and each
        // cycle adds one to the count.
        for (int i = 0; i < 4; i++) {
            if (pipelineConfigurations[i] != null && pipelineConfigurations[i].blink) {
                final PipelineConfiguration configuration = pipelineConfigurations[i];
                final float diff = updateTime - configuration.blinkTime;
                if (diff > 0.5F) {
                    configuration.isBlinking = true;
                    configuration.blinkTime = updateTime;
                    configuration.blinkCount++;
                } else if (diff > 0.4F) {
                    configuration.isBlinking = false;
                }
                break;
            }
        }
        // Expired slots lose their pipeline but keep their configuration, and render checks only
        // the pipeline.
        for (int i = 0; i < 4; i++) {
            if (priorityRenderPipeLine[i] != null && updateTime > pipelineTimes[i]) {
                priorityRenderPipeLine[i] = null;
            }
        }
    }

    /**
     * Per-slot display options read by render and update. blinkTime, isBlinking and blinkCount are
     * runtime state written by setRenderPipeline and update.
     */
    public static class PipelineConfiguration {
        public boolean overrideAlphaWhileHolding;
        public boolean blink;
        public float blinkTime;
        public boolean isBlinking;
        public int blinkCount;
    }

    /**
     * Pipeline item that draws the clock. The object passed in must be the Clock from the lookup
     * table.
     */
    public static class ClockPipelineItem extends TalkBalloon.PipelineItem {

        public ClockPipelineItem() {
            super(Constants.HUD_CLOCK);
        }

        @Override
        public void render(SpriteBatch sb, float deltaTime, float lastX, float balloonY, Object object) {
            Clock clock = (Clock) object;
            // Centers the clock vertically on the balloon line and records its right edge as x for
            // the next item.
            clock.setPosition(lastX, balloonY - clock.getHeight() / 2f);
            clock.render(sb, deltaTime);
            x = clock.getWidth() + lastX;
        }
    }

}
