/*
 * Tests the arcade game, pause and game over through a simulated phone, and provides the helpers
 * that the campaign and achievement tests share. menu and arcade navigate from a fresh start,
 * tapTo taps a named button and checks the resulting scene, and field follows a path of private
 * fields. drive plays as a careful player: it presses on the ball, then each frame moves the touch
 * at most 0.6 world units toward a chosen target. play repeats drive after game over, and
 * playUntil repeats play until a condition holds. leaderboardBestIsAtLeast infers the
 * leaderboard's best from whether a submitted score counts as new.
 */
package com.torvavik.wrckb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.openfeint.api.resource.Leaderboard;
import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.buildings.Building;
import com.torvavik.wrckb.buildings.Buildings;
import com.torvavik.wrckb.buildings.IBuilding;
import com.openfeint.api.resource.Score;
import com.torvavik.wrckb.device.Phone;
import com.torvavik.wrckb.device.PhoneRunner;
import com.torvavik.wrckb.levels.Level;
import com.torvavik.wrckb.objects.Car;
import com.torvavik.wrckb.screens.GameScreen;

import java.util.List;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.util.ReflectionHelpers;

/** The arcade game, pause and game over. */
@RunWith(PhoneRunner.class)
public class GameTest {

    /** Starts the game and waits for the main menu. */
    static Phone menu() {
        Phone phone = Phone.start();
        // Waits, up to the limit of 400, for the logo scene to hand over to the main menu.
        assertTrue(phone.waitForScene(Constants.SCENE_MAIN_MENU, 400));
        return phone;
    }

    /** Starts the game and opens the arcade game from the main menu. */
    static Phone arcade() {
        return arcade(menu());
    }

    /** Opens the arcade game from the main menu, arcade unlocked by a ranking of level 5. */
    static Phone arcade(Phone phone) {
        WreckingBallerApplication.setData(phone.app.levels.getLevelDataBaseRankingID(5), 1);
        tapTo(phone, "buttonPlay", Constants.SCENE_CHOOSE_GAME_MODE);
        tapTo(phone, "buttonPlayArcade", Constants.SCENE_GAME);
        // The arcade level's id is 999.
        assertEquals(999, phone.app.levels.getCurrentLevelID());
        return phone;
    }

    static void tapTo(Phone phone, String button, int scene) {
        phone.tapButton(button);
        assertEquals(scene, phone.app.getCurrentSceneId());
    }

    /** Follows a path of private fields from the owner. */
    static <T> T field(Object owner, String... path) {
        // Each name is looked up on the value found for the previous one. The cast is unchecked,
        // so a wrong T only fails where the caller uses the result.
        Object o = owner;
        for (String name : path) {
            o = ReflectionHelpers.getField(o, name);
        }
        @SuppressWarnings("unchecked") T t = (T) o;
        return t;
    }

    static GameScreen game(Phone phone) {
        return ReflectionHelpers.getField(phone.app, "currentScreen");
    }

    static int lives(GameScreen game) {
        // Reads player.life.currentLife.
        return field(game.player, "life", "currentLife");
    }

    /**
     * Plays as the careful player for the frames given; where the cars take the last life, plays
     * the same level again from game over's Play, for at most 5 games. Returns the game played last.
     */
    static GameScreen play(Phone phone, int frames) {
        // The first drive plus up to four more makes at most 5 games. Both the game's flag and the
        // scene are checked, because the switch to the game-over scene comes some frames after
        // isGameOver turns true.
        GameScreen game = drive(phone, frames);
        for (int tries = 1; tries < 5
                && (game.isGameOver() || phone.app.getCurrentSceneId() == Constants.SCENE_GAME_OVER); tries++) {
            // Play can only be tapped once the game-over scene is showing.
            assertTrue(phone.waitForScene(Constants.SCENE_GAME_OVER, 400));
            tapTo(phone, "buttonPlay", Constants.SCENE_GAME);
            game = drive(phone, frames);
        }
        return game;
    }

    /**
     * Plays as a careful player: holds the ball and leads it up the street to a target building's
     * row, then across to the building, or keeps it in front of the crane while there is none.
     */
    private static GameScreen drive(Phone phone, int frames) {
        OrthographicCamera gameCamera = ReflectionHelpers.getField(phone.app, "gameCamera");
        GameScreen game = game(phone);
        Vector2 ball = game.player.getBall().getBallPhysicsBody().getPosition();
        // The radius of the ball's first fixture keeps the aim point a ball's width from a
        // building's side.
        float radius = game.player.getBall().getBallPhysicsBody().getFixtureList().get(0).getShape().getRadius();
        // World to screen: touch y counts from the top of the screen, so the projected y is
        // flipped.
        Vector3 at = gameCamera.project(new Vector3(ball.x, ball.y, 0));
        phone.touch(MotionEvent.ACTION_DOWN, at.x, Phone.HEIGHT - at.y);
        for (int f = 0; f < frames && phone.app.getCurrentSceneId() == Constants.SCENE_GAME; f++) {
            IBuilding[] all = ReflectionHelpers.getField(game.buildings, "buildings");
            // Cars come down the street towards the crane: by default the ball waits in front of it.
            Vector3 aim = new Vector3(game.player.getCrane().getCraneX(), game.player.getCrane().getCraneY() - 10, 0);
            for (IBuilding b : all) {
                // Only unhit target buildings at least 6 units inside the visible top and bottom
                // bounds are chosen, so the ball is never led off screen.
                if (b instanceof Building && b.getBuildingType() == Buildings.BuildingType.TARGET
                        && !((Building) b).getHitted()
                        && b.getBuildingY() > WreckingBallerApplication.GAME_CAMERA_TOP + 6
                        && b.getBuildingY() < WreckingBallerApplication.GAME_CAMERA_BOTTOM - 6) {
                    // Along the street to the building's row first, then across to touch its side.
                    float side = b.getBuildingX() + Math.signum(aim.x - b.getBuildingX())
                            * (WreckingBallerApplication.CAMERA_WIDTH / 14 + radius - 0.5f);
                    // The ball is moved across only once it is within 1 unit of the building's
                    // row; until then it keeps its x and goes along the street.
                    aim.set(Math.abs(ball.y - b.getBuildingY()) < 1 ? side : aim.x, b.getBuildingY(), 0);
                    // The first building in array order that qualifies is chosen.
                    break;
                }
            }
            // Slowly, as a fast ball reaches buildings beside its path.
            Vector2 step = new Vector2(aim.x - ball.x, aim.y - ball.y).limit(0.6f);
            aim.set(ball.x + step.x, ball.y + step.y, 0);
            // project overwrites aim in place with screen coordinates.
            gameCamera.project(aim);
            phone.touch(MotionEvent.ACTION_MOVE, aim.x, Phone.HEIGHT - aim.y);
            phone.frames(1);
        }
        // Releases the ball, and the extra frame lets the game handle the release before
        // returning.
        phone.touch(MotionEvent.ACTION_UP, 0, 0);
        phone.frames(1);
        return game;
    }

    /** Plays as the careful player until the game played is done, for at most 30 plays of 100 frames. */
    static GameScreen playUntil(Phone phone, Predicate<GameScreen> done) {
        GameScreen game = game(phone);
        // At most 30 plays of 100 frames; the assertion below fails if the condition was never
        // reached.
        for (int i = 0; i < 30 && !done.test(game); i++) {
            game = play(phone, 100);
        }
        assertTrue(done.test(game));
        return game;
    }

    static boolean leaderboardBestIsAtLeast(long score) {
        boolean[] higher = new boolean[1];
        // The score is submitted to the leaderboard. The callback reports whether it is a new
        // best, and the negation turns that into at-least. If onFailure runs, or no callback has
        // run by the return, higher stays false and the result is true.
        new Score(score, null).submitTo(new Leaderboard("704676"), new Score.SubmitToCB() {
            public void onSuccess(boolean newHighScore) {
                higher[0] = newHighScore;
            }

            public void onFailure(String exceptionMessage) {
            }
        });
        return !higher[0];
    }

    @Test
    public void arcadeScoresThenEndsInGameOverWithTheHighScore() {
        Phone phone = arcade();
        assertFalse(phone.isAdShown());
        assertEquals(3, lives(game(phone)));
        // The camera's y falls as the game scrolls, which is checked after scoring.
        float cameraY = ((OrthographicCamera) ReflectionHelpers.getField(phone.app, "gameCamera")).position.y;
        GameScreen game = playUntil(phone, played -> played.getPoints() > 0);
        assertTrue(((OrthographicCamera) ReflectionHelpers.getField(phone.app, "gameCamera")).position.y < cameraY);
        List<?> objects = ReflectionHelpers.getField(game.objects, "objects");
        assertFalse(objects.isEmpty());

        // Three reductions from 3 lives end the game.
        for (int i = 0; i < 3; i++) {
            game.player.reduceLife();
        }
        assertTrue(game.isGameOver());
        assertTrue(phone.app.isGameOverMusicRunning());
        // Five frames after the game ends, the scene is still the game's; the switch to game over
        // comes later.
        phone.frames(5);
        assertEquals(Constants.SCENE_GAME, phone.app.getCurrentSceneId());
        assertTrue(phone.waitForScene(Constants.SCENE_GAME_OVER, 400));
        int score = phone.app.levels.getCurrentLevel().getHighScore();
        // Saved slot 3 holds the arcade high score.
        assertEquals(score, phone.data(3));
        assertTrue(leaderboardBestIsAtLeast(score));
    }

    @Test
    public void pauseResumesTheSameGame() {
        Phone phone = arcade();
        GameScreen game = game(phone);
        phone.frames(30);
        tapTo(phone, "buttonPause", Constants.SCENE_PAUSE_GAME);
        // cpy keeps the position as it was during the pause, since a later getPosition call writes
        // into the same vector.
        Vector2 ball = game.player.getBall().getBallPhysicsBody().getPosition().cpy();
        int points = game.getPoints();
        tapTo(phone, "buttonPlay", Constants.SCENE_GAME);
        assertSame(game, game(phone));
        assertEquals(points, game.getPoints());
        // The ball must be within 1 unit of its paused height after resuming.
        assertEquals(ball.y, game.player.getBall().getBallPhysicsBody().getPosition().y, 1f);

        phone.back();
        assertEquals(Constants.SCENE_PAUSE_GAME, phone.app.getCurrentSceneId());
        tapTo(phone, "buttonSettings", Constants.SCENE_SETTINGS);
        tapTo(phone, "buttonBack", Constants.SCENE_PAUSE_GAME);
        tapTo(phone, "buttonHelp", Constants.SCENE_HELP);
        phone.back();
        assertEquals(Constants.SCENE_PAUSE_GAME, phone.app.getCurrentSceneId());
        phone.back();
        assertEquals(Constants.SCENE_GAME, phone.app.getCurrentSceneId());
        assertSame(game, game(phone));
        phone.app.setScene(Constants.SCENE_GAME); // a new game asked for from within the game
        assertNotSame(game, game(phone));
        tapTo(phone, "buttonPause", Constants.SCENE_PAUSE_GAME);
        phone.tapButton("buttonFeint");
        // The button must have initialized the achievements service.
        assertTrue(((FeintEnabler) ReflectionHelpers.getField(phone.app, "feintInterface")).initialized);
        tapTo(phone, "buttonBack", Constants.SCENE_CHOOSE_GAME_MODE);
    }

    @Test
    public void gameOverPlayHelpAndBack() {
        Phone phone = arcade();
        GameScreen first = game(phone);
        first.player.nullifyLifes();
        first.player.reduceLife();
        assertTrue(phone.waitForScene(Constants.SCENE_GAME_OVER, 400));
        tapTo(phone, "buttonPlay", Constants.SCENE_GAME);
        GameScreen second = game(phone);
        assertNotSame(first, second);
        assertEquals(3, lives(second));
        second.player.nullifyLifes();
        second.player.reduceLife();
        assertTrue(phone.waitForScene(Constants.SCENE_GAME_OVER, 400));
        tapTo(phone, "buttonHelp", Constants.SCENE_HELP);
        phone.back();
        assertEquals(Constants.SCENE_GAME_OVER, phone.app.getCurrentSceneId());
        tapTo(phone, "buttonBack", Constants.SCENE_CHOOSE_GAME_MODE);
        tapTo(phone, "buttonPlayArcade", Constants.SCENE_GAME);
        // Three reductions use up the new game's 3 lives.
        game(phone).player.reduceLife();
        game(phone).player.reduceLife();
        game(phone).player.reduceLife();
        assertTrue(phone.waitForScene(Constants.SCENE_GAME_OVER, 400));
        phone.back();
        assertEquals(Constants.SCENE_CHOOSE_GAME_MODE, phone.app.getCurrentSceneId());
    }

    @Test
    public void bombHitsRaiseTheComboCountAndTheHardestEnemiesComeClosest() {
        Phone phone = arcade();
        GameScreen game = game(phone);
        int onScreen = 0;
        // Waits up to 1000 frames for an unhit target whose y lies below the top bound minus its
        // height, so it is at least partly on screen. The count is taken on the first frame that
        // has any.
        for (int f = 0; f < 1000 && onScreen == 0; f++) {
            phone.frames(1);
            for (IBuilding b : (IBuilding[]) ReflectionHelpers.getField(game.buildings, "buildings")) {
                if (b instanceof Building && b.getBuildingType() == Buildings.BuildingType.TARGET && !((Building) b).getHitted()
                        && b.getBuildingY() > WreckingBallerApplication.GAME_CAMERA_TOP - ((Building) b).getHeight()) {
                    onScreen++;
                }
            }
        }
        assertTrue(onScreen > 0);
        int hits = field(game.buildings, "totalHits");
        // Exploding what is on screen must add exactly one hit per building counted.
        game.buildings.explodeBuildingsOnScreen(game.getObjectives(), game.player, 0, game, field(game, "feintAchievements"));
        assertEquals(hits + onScreen, (int) (Integer) field(game.buildings, "totalHits"));

        // Over 50 placements with argument 3, each new last enemy must be at most a third of the
        // camera height beyond the previous one.
        Car car = new Car(0);
        for (int i = 0; i < 50; i++) {
            float last = game.objects.getLastEnemyPosition();
            car.setRandomPositions(game.objects, 3);
            assertTrue(last - game.objects.getLastEnemyPosition() <= WreckingBallerApplication.CAMERA_HEIGHT / 3f);
        }
    }

    @Test
    public void livesAndHighScoreRules() {
        Phone phone = arcade();
        GameScreen game = game(phone);
        // From 3 lives, losing one and gaining two must end at 3, so lives are capped at 3.
        game.player.reduceLife();
        game.player.addLife();
        game.player.addLife();
        assertEquals(3, lives(game));
        // Four more reductions from 3: after two the game goes on, and after four lives rest at 0,
        // not below, and the game is over.
        game.player.reduceLife();
        game.player.reduceLife();
        assertFalse(game.isGameOver());
        game.player.reduceLife();
        game.player.reduceLife();
        assertEquals(0, lives(game));
        assertTrue(game.isGameOver());

        Level arcade = phone.app.levels.getCurrentLevel();
        // Above any score that the games of other tests left on the in-memory leaderboard.
        int best = 1_000_000;
        WreckingBallerApplication.setData(Constants.DATABASE_ROW_ID_HIGH_SCORES, best);
        // A lower score must leave the saved best unchanged.
        arcade.setScore(best - 50);
        assertEquals(best, phone.data(3));
        // Submitting best - 1 still counts as a new leaderboard high, so the lower score did not
        // reach the leaderboard at that level.
        assertFalse(leaderboardBestIsAtLeast(best - 1));
        // An equal score keeps the saved best, a higher one replaces it, and the leaderboard then
        // holds at least the new value.
        arcade.setScore(best);
        assertEquals(best, phone.data(3));
        arcade.setScore(best + 50);
        assertEquals(best + 50, phone.data(3));
        assertTrue(leaderboardBestIsAtLeast(best + 50));
    }
}
