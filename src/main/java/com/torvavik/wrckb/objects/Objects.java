/*
 * Keeps the active game objects of a level in a list, plus a pool of retired objects keyed by type
 * id, and runs their whole life cycle. fetchObject takes an object from the pool or builds one
 * through ObjectFactory, then sets it up and adds it to the active list; unload moves every active
 * object back into the pool, and dispose frees both groups. Each frame, the caller drives
 * onGameUpdate, updateObjectsPosition, render and actIfCollidesPlayer. actIfCollidesPlayer reads
 * the physics world's contacts and applies crane damage or ball pickups. The last enemy and item
 * positions are shared with objects through the instance passed to resetPosition.
 */
package com.torvavik.wrckb.objects;

import com.torvavik.wrckb.WreckingBallerApplication;
import com.torvavik.wrckb.levels.Level;
import com.torvavik.wrckb.objectives.Objectives;
import com.torvavik.wrckb.player.Ball;
import com.torvavik.wrckb.player.Crane;
import com.torvavik.wrckb.player.FeintAchievements;
import com.torvavik.wrckb.player.Player;
import com.torvavik.wrckb.screens.GameScreen;
import com.torvavik.wrckb.utils.AssetsFactory;
import com.torvavik.wrckb.utils.Screen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import com.badlogic.gdx.utils.Array;

public class Objects {
	
	/**
	 * Kind values are returned by each object's getKind; SpikedBall, for example, reports
	 * KIND_ITEM.
	 */
	public static final int KIND_ENEMY = 0;
	public static final int KIND_ITEM = 1;
	public static final int KIND_CHALLENGE = 2;

	/**
	 * Type ids are stored in WrckBObject.type, used as pool keys and matched in the switches
	 * below. They are not in declaration order: SpikeBall is 8, and the same-way cars are 12 and
	 * 13.
	 */
	final public static int Car = 0;
	final public static int Easel = 1;
	final public static int Flower = 2;
	final public static int Hole = 3;
	final public static int Invencible = 4;
	final public static int LifeUp = 5;
	final public static int SmallCarOppositeWay1 = 6;
	final public static int SmallCarOppositeWay2 = 7;
	final public static int SmallCarSameWay1 = 12;
	final public static int SmallCarSameWay2 = 13;
	final public static int SpikeBall = 8;
	final public static int Tires = 9;
	final public static int BombBall = 11;
	
	/**
	 * These are the active objects that are updated, rendered and checked for contacts;
	 * resetObjects shuffles their order.
	 */
	protected ArrayList<WrckBObject> objects;
	/**
	 * Pool lists keyed by type id: unload fills them and fetchObject polls from them.
	 */
	protected HashMap<Integer, LinkedList<WrckBObject>> overjet;
	private final World physicsWorld;
	
	/**
	 * Both positions are reset to GAME_CAMERA_TOP on initialize and resetObjects, and clamped down
	 * to it in updateObjectsPosition.
	 */
	private float lastEnemyPosition;
	private float lastItemPosition;
	/**
	 * Taken from the level in initialize and passed to every resetPosition call.
	 */
	private int currentObjectSpawnRate;
	private final Player player;
	
	public Objects(World physicsWorld2, Player player) {
		this.physicsWorld = physicsWorld2;
		objects = new ArrayList<WrckBObject>();
		overjet = new HashMap<Integer, LinkedList<WrckBObject>>();
		this.player = player;
	}
	
	/**
	 * Scans every contact in the physics world once per call. Contacts whose bodies are not a Ball
	 * or Crane paired with a WrckBObject are skipped. Ball is checked before Crane, so a contact
	 * whose A side is a Ball and whose B side is not a WrckBObject is skipped, even if B is a
	 * Crane.
	 */
	public void actIfCollidesPlayer(Player player, Objectives objectives, float volume, GameScreen gameScreen,
			FeintAchievements feintAchievements) {
		Array<Contact> contactList = this.physicsWorld.getContactList();
		final int size = contactList.size;
		for (int i = 0; i < size; i++) {
			final Contact contact = contactList.get(i);
			
			final Object objectA = contact.getFixtureA().getBody().getUserData ();
	        final Object objectB = contact.getFixtureB().getBody().getUserData ();
	        
	        WrckBObject wrckObject = null;
	        Ball ball = null;
	        Crane crane = null;
	        
	        if (objectA instanceof Ball) {
	        	ball = (Ball) objectA;
	        	if (objectB instanceof WrckBObject) {
	        		wrckObject = (WrckBObject) objectB;
	        	} else {
	        		continue;
	        	}
	        	
	        	

	        } else if (objectB instanceof Ball) {
	        	ball = (Ball) objectB;
	        	if (objectA instanceof WrckBObject) {
	        		wrckObject = (WrckBObject) objectA;
	        	} else {
	        		continue;
	        	}
	        
	        } else if (objectA instanceof Crane) {
	        	crane = (Crane) objectA;
	        	if (objectB instanceof WrckBObject) {
	        		wrckObject = (WrckBObject) objectB;
	        	} else {
	        		continue;
	        	}
	        	
	        } else if (objectB instanceof Crane) {
	        	crane = (Crane) objectB;
	        	if (objectA instanceof WrckBObject) {
	        		wrckObject = (WrckBObject) objectA;
	        	} else {
	        		continue;
	        	}
	        } else {
	        	continue;
	        }

			// The crane is hurt only by an object that has not been hit yet.
			// objectives.warnObjective is told before any effect is applied.
			if (crane != null && !wrckObject.isHitted) {
				objectives.warnObjective(crane, wrckObject);
				
				// Cars explode; Easel, Hole and Tires only go on to the sound and damage. For any
				// other type, `continue` moves to the next contact, so items touching the crane do
				// nothing and are not marked hit.
				switch (wrckObject.type) {
					
					case Car:
					case SmallCarOppositeWay1:
					case SmallCarOppositeWay2:
					case SmallCarSameWay1:
					case SmallCarSameWay2:
						// All five car ids map to Car or its subclasses, so this cast holds for
						// each of them.
						Car actualCar = (Car) wrckObject;
						actualCar.setExploding();
						break;
						
					case Easel:					
					case Hole:
						break;
						
					case Tires:
						break;
	
					default:
						continue;
				}
				wrckObject.playSound(volume);
				
				// An invincible player loses no life, but the object still plays its sound and is
				// marked hit.
				if (!player.isInvencible()) {
					player.reduceLife();
					player.onHit();
				}
				
				//If player is flowery, fires the flower's timer handler
				if (player.isFlowery()) {
					// Only the first Flower in the active list is fired; if none is active,
					// nothing fires.
					for (int j = 0; j < objects.size(); j++) {
						if (objects.get(j) instanceof Flower) {
							Flower actualFlower = (Flower) objects.get(j);
							actualFlower.onTimer();						
							break;
						}
					}
				}
				// Marking the object hit stops the same contact from being handled again on later
				// frames.
				wrckObject.setHitted(true);
				
			} else if (ball != null && !player.isFlowery() && !wrckObject.isHitted) {
				// While the player is flowery, ball contacts are ignored. Otherwise every unhit
				// object is counted once and marked hit before its effect, including types that
				// fall to the default case.
				objectives.warnObjective(ball, wrckObject);
				
				wrckObject.playSound(volume);
					
				wrckObject.setHitted(true);
				switch (wrckObject.type) {
					
					case SmallCarSameWay1:
					case SmallCarSameWay2:
					case SmallCarOppositeWay1:
					case SmallCarOppositeWay2:
						// SmallCarSameWay extends SmallCarOppositeWay, so this cast covers all
						// four small car ids.
						SmallCarOppositeWay actualSmallCarOppositeWay = (SmallCarOppositeWay) wrckObject;
						actualSmallCarOppositeWay.setExploding();
						// explodeBombBall does nothing unless the player currently has the bomb
						// effect.
						explodeBombBall(volume, gameScreen, objectives, feintAchievements);
						feintAchievements.incrementQntEnemyCarsDestroyed();
						break;
										
					case Car:
						Car actualCar = (Car)wrckObject;
						actualCar.setExploding();
						explodeBombBall(volume, gameScreen, objectives, feintAchievements);
						feintAchievements.incrementQntEnemyCarsDestroyed();
						break;
						
					// Flower and Invencible reset the score multiplier and restart their own
					// effect timers.
					case Flower:
						Flower actualFlower = (Flower)wrckObject;
						player.setFlowery();
						gameScreen.resetMultiplier();
						player.getBall().changeBallImageTexture(Ball.FLOWER_BALL);
						player.getCrane().changeCraneImagesTexture(Crane.Flower);
						actualFlower.resetFlowerBallTimer();
						break;
						
					case Invencible:
						Invencible actualInvencible = (Invencible) wrckObject;
						player.setInvencible();
						gameScreen.resetMultiplier();
						player.getBall().changeBallImageTexture(Ball.INVENCIBLE_BALL);
						player.getCrane().changeCraneImagesTexture(Crane.Invencible);
						actualInvencible.resetInvencibleBallTimer();
						break;
						
					case LifeUp:
						player.addLife();
						final LifeUp actualLifeUp = (LifeUp) wrckObject;
						player.setLifely();
						// Ball and crane textures switch only when no other object is animating
						// the player, so an active effect's look is kept.
						if (!player.isAnimatedByOtherObject(actualLifeUp)) {
							player.getBall().changeBallImageTexture(Ball.LIFE_BALL);
							player.getCrane().changeCraneImagesTexture(Crane.LifeUp);
						}
						actualLifeUp.resetLifeUpTimer();
						break;
						
					case SpikeBall:
						SpikedBall actualSpikedBall = (SpikedBall) wrckObject;
						player.setSpiked();
						player.getBall().changeBallImageTexture(Ball.SPIKED_BALL);
						player.getCrane().changeCraneImagesTexture(Crane.Spike);
						actualSpikedBall.resetSpikedBallTimer();
						break;
						
					case Easel:
					case Hole:
					case Tires:
						explodeBombBall(volume, gameScreen, objectives, feintAchievements);
						break;
						
					case BombBall:
						BombBall actualBombBall = (BombBall) wrckObject;
						player.setBomber();
						// The ball texture is swapped only when getBallType() returns 0; otherwise
						// the bomb effect is still set but the current look stays.
						if (player.getBall().getBallType() == 0) {
							player.getBall().changeBallImageTexture(Ball.BOMB_BALL);
						}
						actualBombBall.resetBombBallTimer();
						break;
						
					default:
						break;
				}	
			}	
		}
	}
	
	/**
	 * The created object is discarded here; it is reachable through getObject.
	 */
	public void addObject(int objectType, GameScreen gameScreen, AssetsFactory assets) {
		fetchObject(objectType, gameScreen, assets);		
	}
	
	/**
	 * Only unhit objects of the listed types are animated; all other types, including Easel, Hole,
	 * Tires and BombBall, get no animate call.
	 */
	public void animateAllObjects() {
		for (final WrckBObject element : objects) {
			switch (element.type) {
			
				case Car:
				case Flower:
				case Invencible:
				case LifeUp:
				case SmallCarOppositeWay1:
				case SpikeBall:
				case SmallCarOppositeWay2:
				case SmallCarSameWay2:
				case SmallCarSameWay1:
					if (!element.isHitted) {
						element.animate();
					}
					break;
				
				//The items below will not be animated	
				case Easel:
				case Hole:	
			}
		}
	}
	
	/**
	 * Pooled objects are disposed too, because unload moves objects into the pool without
	 * disposing them.
	 */
	public void dispose() {
		for (WrckBObject obj : objects) {
			obj.dispose(physicsWorld);
		}
		for (LinkedList<WrckBObject> pool : overjet.values()) {
			for (WrckBObject obj : pool) {
				obj.dispose(physicsWorld);
			}
		}
	}
	
	public void enableAllObjects() {
		for (WrckBObject element : objects) {
			element.setVisible(true);
		}
	}
	
	/**
	 * Runs only while the player is a bomber. It blows up buildings and objects on screen, then
	 * fires the timer handler of the first active BombBall.
	 */
	public void explodeBombBall(float volume, GameScreen gameScreen, Objectives objectives,
			FeintAchievements feintAchievements) {
		if (player.isBomber()) {
			gameScreen.buildings.explodeBuildingsOnScreen(objectives, player, volume, gameScreen, 
					feintAchievements);
			explodeObjectsOnScreen(player, volume, feintAchievements);
			
			for (int j = 0; j < objects.size(); j++) {
				if (objects.get(j) instanceof BombBall) {
					BombBall actualBombBall = (BombBall) objects.get(j);
					actualBombBall.onTimer();						
					break;
				}
			}
		}
	}

	/**
	 * Acts only on unhit objects whose sprite Y is above GAME_CAMERA_TOP. Cars explode, and Easel,
	 * Hole and Tires are only marked hit with a sound; other types are skipped by `continue` and
	 * stay unhit.
	 */
	public void explodeObjectsOnScreen(Player player, float volume, FeintAchievements feintAchievements) {
		final int size = objects.size();
		for (int i = 0; i < size; i++) {
			final WrckBObject wrckObject = objects.get(i);
			
			if (wrckObject.objectAnimatedSprite.getY() > WreckingBallerApplication.GAME_CAMERA_TOP && !wrckObject.isHitted) {				
				switch (wrckObject.type) {
				
					case Easel:					
					case Hole:
					case Tires:
						break;
					
					case Car:
					case SmallCarSameWay1:
					case SmallCarSameWay2:
					case SmallCarOppositeWay1:
					case SmallCarOppositeWay2:
						Car actualCar = (Car) wrckObject;
						actualCar.setExploding();
						break;
	
					default:
						continue;
				}
				wrckObject.playSound(volume);
				wrckObject.setHitted(true);
			}
		}
	}
	
	/**
	 * Takes a pooled object of the given type, or creates a new one, then sets it up
	 * and adds it to the active objects.
	 */
	private WrckBObject fetchObject(int objectID, GameScreen gameScreen, AssetsFactory assets) {
		// An empty or missing pool list falls through to ObjectFactory. Only newly built
		// SpikedBall and Invencible objects get the game screen, so pooled ones keep the screen
		// they were given when first built.
		WrckBObject object = null;
		if (overjet.get(objectID) != null) {
			final LinkedList<WrckBObject> list = overjet.get(objectID);
			if (list.size() > 0) {
				object = list.poll();
			}
		}
		if (object == null) {
			object = ObjectFactory.getWrckBObject(objectID, this);
			
			if (object instanceof SpikedBall) {
				final SpikedBall spikeObject = (SpikedBall) object;
				spikeObject.setGameScreen(gameScreen);
			}
			
			if (object instanceof Invencible) {
				final Invencible invencibleObject = (Invencible) object;
				invencibleObject.setGameScreen(gameScreen);
			}
		}
		
		// Pooled objects, like new ones, get fresh assets, a new physics body and player
		// initialization each time they are fetched.
		object.create(WreckingBallerApplication.CAMERA_WIDTH, WreckingBallerApplication.CAMERA_HEIGHT, assets);
		object.createPhysicsBody(physicsWorld);
		object.initialize(player);
		
		object.setActive();
		objects.add(object);
		return object;
	}
	
	public float getLastEnemyPosition() {
		return lastEnemyPosition;
	}
	
	public float getLastItemPosition() {
		return lastItemPosition;
	}

	/**
	 * The index must be in 0 to getObjectsQnt() - 1, or ArrayList throws
	 * IndexOutOfBoundsException.
	 */
	public WrckBObject getObject(int i) {
		return objects.get(i);
	}
	
	public int getObjectsQnt() {
		return objects.size();
	}

	public Player getPlayer() {
		return player;
	}
	
	public int getSpikeBall() {
		return SpikeBall;
	}
	
	/**
	 * Initializes all objects used by the given level.
	 */
	public void initialize(float cameraWidth, float cameraHeight, Level level,
			GameScreen gameScreen, AssetsFactory assets) {
		// Each entry of the level's object list builds one active object, so duplicate entries
		// give duplicates; for example, [Car, Car, Flower] yields two Cars and one Flower.
		lastItemPosition = lastEnemyPosition = WreckingBallerApplication.GAME_CAMERA_TOP;

		currentObjectSpawnRate = level.getObjectsSpawnRate();
		
		final int size = level.getObjects().size();
		for (int i = 0; i < size; i++) {
			//Fetches each object of the level
			fetchObject(level.getObjects().get(i), gameScreen, assets);
		}
	}

	/**
	 * Each object gets onGameUpdate with the game speed before update with the frame time.
	 */
	public void onGameUpdate(float speed, float updateTime, Screen currentScreen) {
		final int size = objects.size();
		for (int i = 0; i < size; i++) {
			final WrckBObject wrckObject = objects.get(i);
			wrckObject.onGameUpdate(speed);
			wrckObject.update(updateTime, currentScreen);
		}
	}
	
	public void render(final SpriteBatch sb, final float deltaTime) {
		final int size = objects.size();
		for (int i = 0; i < size; i++) {
			final WrckBObject wrckObject = objects.get(i);
			wrckObject.render(sb, deltaTime);
		}
	}
	
	/**
	 * Shuffling changes the order in which objects are repositioned, since resetPosition is called
	 * in list order with this instance. Every object is then set back to unhit with its speed
	 * nulled.
	 */
	public void resetObjects(final float cameraWidth, final float cameraHeight) {
		lastItemPosition = lastEnemyPosition = WreckingBallerApplication.GAME_CAMERA_TOP;
		Collections.shuffle(objects);
		final int size = objects.size();
		for (int i = 0; i < size; i++) {
			final WrckBObject wrckObject = objects.get(i);
			wrckObject.resetPosition(cameraWidth, cameraHeight, this, currentObjectSpawnRate);
			wrckObject.setHitted(false);
			wrckObject.nullSpeed();
		}
	}
	
	public void setLastEnemyPosition(float position) {
		this.lastEnemyPosition = position;
	}
	
	public void setLastItemPosition(float position) {
		this.lastItemPosition = position;
	}
	
	public void stopAnimatingAllObjects() {
		for (final WrckBObject element : objects) {
			element.stopAnimating();
		}
	}
	
	/**
	 * Every active object is appended to the pool list for its type, and the active list is then
	 * emptied.
	 */
	public void unload(float cameraWidth, float cameraHeight) {
		for (final WrckBObject element : objects) {
			element.deactiveSpeed();
			// setSpeed(0.0f) runs only when a type's pool list is first created, so only the first
			// object pooled for each type gets it.
			if (overjet.get(element.getType()) == null) {
				overjet.put(element.getType(), new LinkedList<WrckBObject>());
				element.setSpeed(0.0f);
			}
			overjet.get(element.getType()).add(element);
		}
		objects.clear();		
	}
	
	public void updateObjectsPosition(float cameraWidth, float cameraHeight) {
		// Clamping keeps both last positions at or below GAME_CAMERA_TOP before objects
		// reposition.
		if (lastEnemyPosition > WreckingBallerApplication.GAME_CAMERA_TOP) {
			lastEnemyPosition = WreckingBallerApplication.GAME_CAMERA_TOP;
		}
		if (lastItemPosition > WreckingBallerApplication.GAME_CAMERA_TOP) {
			lastItemPosition = WreckingBallerApplication.GAME_CAMERA_TOP;
		}
		
		final int size = objects.size();
		for (int i = 0; i < size; i++) {
			final WrckBObject wrckObject = objects.get(i);
			// Objects whose sprite Y is above GAME_CAMERA_BOTTOM are respawned. A SmallCarSameWay
			// is respawned only if it has also been hit.
			if (!(wrckObject instanceof SmallCarSameWay)) {
				if (wrckObject.objectAnimatedSprite.getY() > WreckingBallerApplication.GAME_CAMERA_BOTTOM) {
					wrckObject.resetPosition(cameraWidth, cameraHeight, this, currentObjectSpawnRate);
				}
			} else {
				if (wrckObject.objectAnimatedSprite.getY() > WreckingBallerApplication.GAME_CAMERA_BOTTOM
						&& wrckObject.isHitted) {
					wrckObject.resetPosition(cameraWidth, cameraHeight, this, currentObjectSpawnRate);
				}
			}
		}		
	}
}
