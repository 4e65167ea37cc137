/*
 * Holds the sprites and number texts shown in a speech balloon, plus a small set of pipeline items
 * that draw them in a row. Each PipelineItem subclass renders one widget passed as a plain Object,
 * casting it to the type it expects. It then stores in x the coordinate just past what it drew so
 * the next item can start there, and most treat y as the row's vertical centre. The constructor
 * loads and sizes every widget from AssetsFactory relative to the camera size, render draws only
 * the balloon itself, and the setters tint, resize or move the shared sprites.
 */
package com.torvavik.wrckb.talkBalloon;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.WreckingBallerApplication;
import com.torvavik.wrckb.numbers.NumbersThatMoveTxt;
import com.torvavik.wrckb.numbers.NumbersTxtWITHOUTSIGNAL;
import com.torvavik.wrckb.utils.AnimatedSprite;
import com.torvavik.wrckb.utils.AssetsFactory;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class TalkBalloon {

    /**
     * Draws one frame of an AnimatedSprite, picked by spriteId, tinted by colorID and centred
     * vertically on y.
     */
    public static class BallonItemPipelineItem extends PipelineItem {

        private int spriteId;

        private int colorID;

        public BallonItemPipelineItem(int spriteId, int colorID) {
            super(Constants.HUD_BUILDINGS);
            this.spriteId = spriteId;
            this.colorID = colorID;
        }

        public final int getColorID() {
            return colorID;
        }

        public final int getSpriteId() {
            return spriteId;
        }

        @Override
        public void render(SpriteBatch sb, float updateTime, float x, float y, Object object) {
            AnimatedSprite animSprite = (AnimatedSprite) object;
            // The tint is reapplied on every render, so an RGB set through setColors or
            // setBalloonSpriteColor on a sprite drawn by this item is replaced here.
            BallonItemPipelineItem.this.setColor(colorID, animSprite);
            animSprite.setVisible(true);
            animSprite.setPosition(x, y - animSprite.getHeight() / 2.0f);
            animSprite.drawFrame(spriteId, sb);
            this.x = animSprite.getWidth() + x;
        }

        /**
         * Maps a building colour constant to an RGB tint; every case keeps the sprite's current
         * alpha except green, which forces it to 1, and an unknown id falls back to white.
         */
        private void setColor(int colorID, AnimatedSprite sprite) {
            switch (colorID) {
                case Constants.BUILDING_COLOR_BLACK:
                    sprite.setColor(0.1f, 0.1f, 0.1f, sprite.getColor().a);
                    break;
                case Constants.BUILDING_COLOR_BLUE:
                    sprite.setColor(0f, 0f, 1f, sprite.getColor().a);
                    break;
                case Constants.BUILDING_COLOR_BROWN:
                    sprite.setColor(0.4f, 0.3f, 0.2f, sprite.getColor().a);
                    break;
                case Constants.BUILDING_COLOR_GREEN:
                    sprite.setColor(0f, 1f, 0f, 1f);
                    break;
                case Constants.BUILDING_COLOR_GREY:
                    sprite.setColor(0.7f, 0.7f, 0.7f, sprite.getColor().a);
                    break;
                case Constants.BUILDING_COLOR_RED:
                    sprite.setColor(1f, 0f, 0f, sprite.getColor().a);
                    break;
                case Constants.BUILDING_COLOR_WHITE:
                    sprite.setColor(1f, 1f, 1f, sprite.getColor().a);
                    break;
                case Constants.BUILDING_COLOR_YELLOW:
                    sprite.setColor(1f, 1f, 0f, sprite.getColor().a);
                    break;
                default:
                    sprite.setColor(1f, 1f, 1f, sprite.getColor().a);
                    break;
            }
        }

        public final void setColorID(int colorID) {
            this.colorID = colorID;
        }

        public final void setSpriteId(int spriteId) {
            this.spriteId = spriteId;
        }
    }

    /**
     * Draws a NumbersThatMoveTxt under the id Constants.HUD_NUMBERS; subclasses change the id.
     */
    public static class NumberPipelineItem extends PipelineItem {

        protected int numbers;

        public NumberPipelineItem(int numbers) {
            super(Constants.HUD_NUMBERS);
            this.numbers = numbers;
        }

        public final int getNumbers() {
            return numbers;
        }

        @Override
        public void render(SpriteBatch sb, float updateTime, float x, float y, Object object) {
            NumbersThatMoveTxt toRender = (NumbersThatMoveTxt) object;
            // Moving down by half the height centres the text vertically on y; e.g. y 300 with a
            // height of 40 draws from 280.
            toRender.setPosition(x, y - toRender.getHeight() / 2.0f);
            // Passing the value on every render keeps the text in step with setNumbers; the second
            // argument is always 1 here.
            toRender.showNumbers(numbers, 1);
            toRender.render(sb, updateTime);
            this.x = toRender.getWidth() + x;
        }

        public final void setNumbers(int numbers) {
            this.numbers = numbers;
        }
    }

    /**
     * Same role as NumberPipelineItem but for NumbersTxtWITHOUTSIGNAL, reported under
     * Constants.HUD_NUMBERS_WITHOUT_SIGNAL.
     */
    public static class NumberWithoutSignalPipelineItem extends NumberPipelineItem {

        public NumberWithoutSignalPipelineItem(int numbers) {
            super(numbers);
            this.id = Constants.HUD_NUMBERS_WITHOUT_SIGNAL;
        }

        @Override
        public void render(SpriteBatch sb, float updateTime, float x, float y, Object object) {
            NumbersTxtWITHOUTSIGNAL toRender = (NumbersTxtWITHOUTSIGNAL) object;
            // The text is offset right by one width for every unit getLength reports beyond the
            // first, and raised by half its height; if getLength gives 3 and the width is 10 at x
            // 100, it is placed at 120 and the next item starts at 130.
            toRender.setPosition((toRender.getLength(numbers) - 1) * toRender.getWidth() + x,
                    0.5f * toRender.getHeight() + y);
            toRender.showNumbers(numbers);
            toRender.render(sb, updateTime);
            this.x = toRender.getLength(numbers) * toRender.getWidth() + x;
        }
    }

    /**
     * Base of every renderer in the row: id names the widget kind and x holds the right edge left
     * by the last render, 0 until render has run.
     */
    public static abstract class PipelineItem {

        protected float x;

        protected int id;

        protected PipelineItem(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public float getX() {
            return x;
        }

        /**
         * Implementations cast object to the widget type they expect, so passing another type
         * fails with a ClassCastException.
         */
        public abstract void render(SpriteBatch sb, float updateTime, float x, float y, Object object);
    }

    public static class SpritePipelineItem extends PipelineItem {

        public SpritePipelineItem(int id) {
            super(id);
        }

        @Override
        public void render(SpriteBatch sb, float updateTime, float x, float y, Object object) {
            Sprite sprite = (Sprite) object;
            // Generic sprite renderer that centres the sprite vertically on y and advances x by
            // its width.
            sprite.setPosition(x, y - sprite.getHeight() / 2.0f);
            sprite.draw(sb);
            this.x = sprite.getWidth() + x;
        }
    }

    protected final NumbersThatMoveTxt buildingsQntTxt;

    protected final Sprite mrbSprite;

    protected final Sprite talkBalloon;

    protected final AnimatedSprite balloonItemSprite;

    protected final Sprite onlySprite;

    protected final Sprite withSprite;

    protected final Sprite dontLoseLifeSprite;

    private final Sprite holdMeSprite;

    protected final NumbersTxtWITHOUTSIGNAL qntTxt;

    protected final Sprite qntTxtPts;

    public TalkBalloon(AssetsFactory assets, float buildingSpriteScaleX) {
        // The "pts" label is a tenth of the camera width wide and 0.521 of that high; e.g. 480
        // wide gives 48 by about 25.
        final float qntTxtPtsScaleX = WreckingBallerApplication.CAMERA_WIDTH / 10.0f;
        final float qntTxtPtsScaleY = qntTxtPtsScaleX * 0.521f;
        // Both number texts start at 69% of the camera width and a 35th of its height; e.g. a 480
        // by 800 camera gives (331.2, about 22.9).
        buildingsQntTxt = new NumbersThatMoveTxt(assets,
                WreckingBallerApplication.CAMERA_WIDTH, 5,
                WreckingBallerApplication.CAMERA_WIDTH * 69.0f / 100.0f,
                WreckingBallerApplication.CAMERA_HEIGHT / 35.0f);
        mrbSprite = assets.getSprite(Constants.ASSET_ID_MRB);
        mrbSprite.setSize(WreckingBallerApplication.CAMERA_WIDTH * 0.1f,
                WreckingBallerApplication.CAMERA_WIDTH * 0.1f);
        talkBalloon = assets.getSprite(Constants.ASSET_ID_BALOON);
        // The balloon is the camera width divided by 2.3 and a twelfth of the camera height; 480
        // by 800 gives about 208.7 by 66.7.
        talkBalloon.setSize(WreckingBallerApplication.CAMERA_WIDTH / 2.3f,
                WreckingBallerApplication.CAMERA_HEIGHT / 12.0f);
        balloonItemSprite = assets.getAnimation(Constants.ASSET_BUILDINGS_AND_BALLS_FIRST_SPRITE);
        // The item sprite is square, with both sides set from buildingSpriteScaleX.
        balloonItemSprite.setSize(buildingSpriteScaleX, buildingSpriteScaleX);
        onlySprite = assets.getSprite(Constants.ASSET_ID_ONLY);
        onlySprite.setSize(WreckingBallerApplication.CAMERA_WIDTH * 0.2f,
                WreckingBallerApplication.CAMERA_WIDTH * 0.1f);
        withSprite = assets.getSprite(Constants.ASSET_ID_WITH);
        withSprite.setSize(WreckingBallerApplication.CAMERA_WIDTH * 0.2f,
                WreckingBallerApplication.CAMERA_WIDTH * 0.1f);
        dontLoseLifeSprite = assets.getSprite(Constants.ASSET_ID_DONT_LOSE_LIFE);
        dontLoseLifeSprite.setSize(WreckingBallerApplication.CAMERA_WIDTH * 0.6f,
                WreckingBallerApplication.CAMERA_WIDTH * 0.1f);
        holdMeSprite = assets.getSprite(Constants.ASSET_ID_HOLD_ME);
        holdMeSprite.setSize(WreckingBallerApplication.CAMERA_WIDTH * 0.5f,
                WreckingBallerApplication.CAMERA_WIDTH * 0.08f);
        qntTxt = new NumbersTxtWITHOUTSIGNAL(assets,
                WreckingBallerApplication.CAMERA_WIDTH, 6,
                WreckingBallerApplication.CAMERA_WIDTH * 69.0f / 100.0f,
                WreckingBallerApplication.CAMERA_HEIGHT / 35.0f);
        // Starts at 0 so the text holds a value before any item sets one.
        qntTxt.showNumbers(0);
        qntTxtPts = assets.getSprite(Constants.ASSET_NUMBERS_PTS);
        qntTxtPts.setSize(qntTxtPtsScaleX, qntTxtPtsScaleY);
        qntTxtPts.setPosition(WreckingBallerApplication.CAMERA_WIDTH / 2.0f + qntTxtPtsScaleX,
                qntTxtPtsScaleY);
    }

    /**
     * Releases the textures of the balloon's own sprites and the number texts; ObjectiveData calls
     * it through super before releasing its own widgets.
     */
    public void dispose() {
        this.balloonItemSprite.dispose();
        this.talkBalloon.getTexture().dispose();
        this.buildingsQntTxt.dispose();
        this.dontLoseLifeSprite.getTexture().dispose();
        this.holdMeSprite.getTexture().dispose();
        this.mrbSprite.getTexture().dispose();
        this.onlySprite.getTexture().dispose();
        this.withSprite.getTexture().dispose();
        this.qntTxt.dispose();
        this.qntTxtPts.getTexture().dispose();
    }

    public Color getBalloonItemSpriteColor() {
        return this.balloonItemSprite.getColor();
    }

    public Color getBalloonSpriteColor() {
        return this.talkBalloon.getColor();
    }

    /**
     * Returns the widgets in a fixed order in a new array on each call; ObjectiveData replaces
     * this list with one that omits holdMeSprite.
     */
    public Object[] getItensRenderPipeline() {
        return new Object[]{balloonItemSprite, mrbSprite, buildingsQntTxt, onlySprite, dontLoseLifeSprite, qntTxt,
                qntTxtPts, holdMeSprite, withSprite};
    }

    public float getTalkBalloonHeight() {
        return talkBalloon.getHeight();
    }

    public float getTalkBalloonWidth() {
        return talkBalloon.getWidth();
    }

    public float getTalkBalloonX() {
        return talkBalloon.getX();
    }

    public float getTalkBalloonY() {
        return talkBalloon.getY();
    }

    public void render(SpriteBatch spriteBatch) {
        talkBalloon.draw(spriteBatch);
    }

    /**
     * Gives the balloon and its item sprite the same tint.
     */
    public void setBalloonSpriteColor(Color color) {
        this.talkBalloon.setColor(color);
        this.balloonItemSprite.setColor(color);
    }

    /**
     * The building colour tints only the item sprite, and the second colour goes to
     * buildingsQntTxt, mrbSprite, qntTxt and qntTxtPts. The balloon, onlySprite, withSprite,
     * dontLoseLifeSprite and holdMeSprite keep their tints.
     */
    public void setColors(Color buildingColor, Color color) {
        this.balloonItemSprite.setColor(buildingColor);
        this.buildingsQntTxt.setColor(color);
        this.mrbSprite.setColor(color);
        this.qntTxt.setColor(color);
        this.qntTxtPts.setColor(color);
    }

    /**
     * Resizes the balloon alone; every other widget keeps its size.
     */
    public void setSize(final float width, final float height) {
        this.talkBalloon.setSize(width, height);
    }

    /**
     * Moves only the balloon; other widgets are positioned separately, by the pipeline items or
     * their own setters.
     */
    public void setTalkBalloonPosition(float talkBalloonX, float talkBalloonY) {
        talkBalloon.setPosition(talkBalloonX, talkBalloonY);
    }
}
