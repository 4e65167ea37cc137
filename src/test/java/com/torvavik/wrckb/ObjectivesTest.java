/*
 * Checks objective rules directly against a live arcade game. play() boots the arcade through
 * GameTest and keeps its game screen, player and ball in fields; building() makes standalone
 * buildings from the asset animations and BuildingDatabase; and hit() gives an objective one event
 * and then one check. Results are compared as raw status codes: -1 until a case here moves an
 * objective to 8 or 9. Player flags such as invincible and spiked carry over between objectives in
 * one test, so the tests clear or assert them before they rely on them.
 */
package com.torvavik.wrckb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.torvavik.wrckb.buildings.Building;
import com.torvavik.wrckb.buildings.BuildingDatabase;
import com.torvavik.wrckb.buildings.Buildings.BuildingType;
import com.torvavik.wrckb.device.Phone;
import com.torvavik.wrckb.device.PhoneRunner;
import com.torvavik.wrckb.objectives.AbstractObjective;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofBuildingYByColor;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofBuildingYbyIDNum;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofOnlyBuildingYByColor;
import com.torvavik.wrckb.objectives.ObjectiveDestroyXofOnlyBuildingYbyIDNum;
import com.torvavik.wrckb.objectives.ObjectiveLifeTime;
import com.torvavik.wrckb.objectives.ObjectivePoints;
import com.torvavik.wrckb.objectives.ObjectiveSpikeXTarget;
import com.torvavik.wrckb.objects.Car;
import com.torvavik.wrckb.objects.SpikedBall;
import com.torvavik.wrckb.player.Ball;
import com.torvavik.wrckb.player.Player;
import com.torvavik.wrckb.screens.GameScreen;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The objective rules that the campaign's levels and the arcade rest on. */
@RunWith(PhoneRunner.class)
public class ObjectivesTest {

    /**
     * Set only by play(); each test calls play() first, because building() and hit() read phone,
     * game and player.
     */
    private Phone phone;
    private GameScreen game;
    private Player player;
    private Ball ball;

    private void play() {
        phone = GameTest.arcade();
        game = GameTest.game(phone);
        player = game.player;
        ball = player.getBall();
    }

    /**
     * id picks both the animation and the BuildingDatabase entry, and the name is "b" plus the id;
     * type is passed separately, so target or avoidable doesn't follow from the id.
     */
    private Building building(BuildingType type, int id) {
        return new Building(phone.app.getAssetsFactory().getAnimation(id), type, "b" + id,
                BuildingDatabase.buildingData.get(id));
    }

    /**
     * Both calls pass 1 as their first argument; the result is the status after the check.
     */
    private int hit(AbstractObjective objective, Object subject, Object actor) {
        objective.onUpdate(1, subject, actor, player);
        objective.process(1, game, 1);
        return objective.getResultStatus();
    }

    @Test
    public void destroyObjectivesCountTheirBuildingsAndFailOnOthers() {
        play();
        Building target0 = building(BuildingType.TARGET, 0);
        Building target1 = building(BuildingType.TARGET, 1);
        Building target2 = building(BuildingType.TARGET, 2);
        Building avoidable18 = building(BuildingType.AVOIDABLE, 18);

        ObjectiveDestroyXofBuildingYbyIDNum byId = new ObjectiveDestroyXofBuildingYbyIDNum(0, 2, 10);
        // Before start, a hit leaves the status at -1.
        assertEquals(-1, hit(byId, ball, target0));
        byId.start(player, 0);
        assertEquals(-1, hit(byId, ball, target1));
        assertEquals(-1, hit(byId, ball, target0));
        // Building 1 neither counts nor ends the objective; the second hit on building 0 gives 8.
        assertEquals(8, hit(byId, ball, target0));
        byId = new ObjectiveDestroyXofBuildingYbyIDNum(0, 2, 10);
        byId.start(player, 0);
        // A single avoidable building ends it at once with 9.
        assertEquals(9, hit(byId, ball, avoidable18));
        // Two hits before a check, as when a bomb clears the screen, still complete it.
        byId = new ObjectiveDestroyXofBuildingYbyIDNum(0, 1, 10);
        byId.start(player, 0);
        byId.onUpdate(1, ball, target0, player);
        assertEquals(8, hit(byId, ball, target0));

        ObjectiveDestroyXofBuildingYByColor byColour = new ObjectiveDestroyXofBuildingYByColor(2, 1, 10);
        byColour.start(player, 0);
        // Building 0 doesn't match here, and one hit on building 2 gives 8.
        assertEquals(-1, hit(byColour, ball, target0));
        assertEquals(8, hit(byColour, ball, target2));
        byColour = new ObjectiveDestroyXofBuildingYByColor(2, 1, 10);
        byColour.start(player, 0);
        // While the player is invincible, the avoidable building gives 8 instead of 9; the flag is
        // cleared again before the next case, which expects 9.
        player.setInvencible();
        assertEquals(8, hit(byColour, ball, avoidable18));
        player.setNOTInvencible();
        byColour = new ObjectiveDestroyXofBuildingYByColor(2, 1, 10);
        byColour.start(player, 0);
        assertEquals(9, hit(byColour, ball, avoidable18));
        byColour = new ObjectiveDestroyXofBuildingYByColor(2, 1, 10);
        byColour.start(player, 0);
        byColour.onUpdate(1, ball, target2, player);
        assertEquals(8, hit(byColour, ball, target2));

        ObjectiveDestroyXofOnlyBuildingYbyIDNum onlyId = new ObjectiveDestroyXofOnlyBuildingYbyIDNum(0, 2, 10);
        onlyId.start(player, 0);
        // Same arguments as byId, but here building 1 ends the objective with 9 instead of being
        // ignored.
        assertEquals(-1, hit(onlyId, ball, target0));
        assertEquals(9, hit(onlyId, ball, target1));

        ObjectiveDestroyXofOnlyBuildingYByColor onlyColour = new ObjectiveDestroyXofOnlyBuildingYByColor(2, 2, 10);
        onlyColour.start(player, 0);
        // Building 18 leaves it open, and the next hit on building 2 gives 8; in the fresh
        // objective that follows, building 0 alone gives 9.
        assertEquals(-1, hit(onlyColour, ball, avoidable18));
        assertEquals(8, hit(onlyColour, ball, target2));
        onlyColour = new ObjectiveDestroyXofOnlyBuildingYByColor(2, 2, 10);
        onlyColour.start(player, 0);
        assertEquals(9, hit(onlyColour, ball, target0));
    }

    @Test
    public void timedPointsAndSpikeObjectives() {
        play();
        Building target0 = building(BuildingType.TARGET, 0);
        Building avoidable18 = building(BuildingType.AVOIDABLE, 18);
        Car car = new Car(0);

        ObjectiveLifeTime lifetime = new ObjectiveLifeTime(20);
        lifetime.start(game.getObjectives(), player, player.getMrb(), 0);
        // A timer tick with no hit before it gives 8.
        lifetime.onTimer();
        assertEquals(8, lifetime.getResultStatus());
        lifetime = new ObjectiveLifeTime(20);
        lifetime.start(game.getObjectives(), player, player.getMrb(), 0);
        // A car hitting the crane ends it with 9, and the later tick keeps that 9.
        assertEquals(9, hit(lifetime, player.getCrane(), car));
        lifetime.onTimer();
        assertEquals(9, lifetime.getResultStatus());

        ObjectivePoints points = new ObjectivePoints(42, 20);
        // Points arrive as the subject: 19 stays at -1, and 20, equal to the second constructor
        // argument, gives 8.
        assertEquals(-1, hit(points, 19, null));
        assertEquals(8, hit(points, 20, null));

        ObjectiveSpikeXTarget spike = new ObjectiveSpikeXTarget(1, 2);
        spike.start(player, 0);
        // An unspiked player's hit on a target and a hit on a SpikedBall both leave it open.
        assertEquals(-1, hit(spike, ball, target0));
        assertEquals(-1, hit(spike, ball, new SpikedBall()));
        // After setSpiked, the same target hit gives 8.
        player.setSpiked();
        assertEquals(8, hit(spike, ball, target0));
        spike = new ObjectiveSpikeXTarget(1, 2);
        spike.start(player, 0);
        // The player isn't left invincible, so the avoidable hit gives 9, as in the destroy cases.
        assertFalse(player.isInvencible());
        assertEquals(9, hit(spike, ball, avoidable18));
    }
}
