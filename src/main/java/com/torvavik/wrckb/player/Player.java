package com.torvavik.wrckb.player;

import com.torvavik.wrckb.constants.Constants;
import com.torvavik.wrckb.WreckingBallerApplication;
import com.torvavik.wrckb.levels.Levels;
import com.torvavik.wrckb.objectives.Objectives;
import com.torvavik.wrckb.objects.WrckBObject;
import com.torvavik.wrckb.screens.GameScreen;
import com.torvavik.wrckb.utils.AssetsFactory;
import com.torvavik.wrckb.utils.Drawable;
import com.torvavik.wrckb.utils.PhysicsFactory;
import com.torvavik.wrckb.utils.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

public class Player implements Drawable
{
	// Variables
	private final static int		NUMBER_OF_CHAINS					= 10;											// Number of chains
	public static final float		PLAYER_SPEED_1						= 3f;											// Player normal speed on all levels
	public static final float		PLAYER_SPEED_2						= 4.35f;										// Player normal speed on all levels
	public static final float		PLAYER_SPEED_3						= 5f;											// Player normal speed on all levels
	public static final float		PLAYER_SPEED_4						= 6.5f;										// Player normal speed on all levels
	public static final float		PLAYER_SPEED_5						= 7.8f;										// Player normal speed on all levels
	public static final float		PLAYER_SPEED_6						= 8.7f;										// Player normal speed on all levels
	public static final float		PLAYER_SPEED_7						= 9.7f;										// Player normal speed on all levels
	public static final float		PLAYER_SPEED_8						= 10f;											// Player normal speed on all levels
	public static final float		PLAYER_SPEED_9						= 12.5f;										// Player normal speed on all levels
	public static final float		PLAYER_SPEED_10						= 13.3f;										// Player normal speed on all levels
	public static final float		PLAYER_SPEED_11						= 14.7f;										// Player normal speed on all levels
	public static final float		PLAYER_SPEED_12						= 15.9f;										// Player normal speed on all levels
	public static final float		PLAYER_SPEED_13						= 16.8f;										// Player normal speed on all levels
	public static final float		PLAYER_SPEED_14						= 17.7f;										// Player normal speed on all levels
	public static final float		PLAYER_SPEED_15						= 18.3f;										// Player normal speed on all levels
	private static final float		SPACE_BETWEEN_CHAINS				= 1.3f;										// Space between each chain
	/**
	 * Each entry is the minimum total points for the mark with the same index. The values must
	 * stay ascending for the search in updatePlayerSpeed to work. Entries past index 14 only clamp
	 * to the top speed.
	 */
	private static final int[]		ARCADE_POINT_LOWER_BOUNDARIES		= new int[] { 0, 250, 500, 1000, 2000, 4000, 6000,
			8000, 11000, 14000, 17000, 20000, 25000, 30000, 35000, 45000, 55000									};																																											// Lower point boundary of
																																																														// each point mark (arcade)
	private static final int[]		CAMAPAIGN_POINT_LOWER_BOUNDARIES	= new int[] { 0, 100, 350, 500, 700, 900, 1100,
			1400, 1800, 2000, 2500, 3000, 4000, 5000, 6000, 9000, 12000												};																																				// Lower point boundary of
																																																														// each point mark (campaign)
	public static final FixtureDef	CHAIN_FIXTURE_DEF					= PhysicsFactory.createFixture(5f, 0.2f, 0.5f, true,
																				(short) 0,
																				(short) 0, (short) -1);
	public static final FixtureDef	CRANE_FIXTURE_DEF					= PhysicsFactory.createFixture(0f, 0f, 1f, false,
																				(short) 8,
																				(short) 12,
																				(short) 0);
	private static final float[]	PLAYER_SPEEDS						= { PLAYER_SPEED_1, PLAYER_SPEED_2, PLAYER_SPEED_3,
			PLAYER_SPEED_4, PLAYER_SPEED_5, PLAYER_SPEED_6, PLAYER_SPEED_7, PLAYER_SPEED_8, PLAYER_SPEED_9,
			PLAYER_SPEED_10, PLAYER_SPEED_11, PLAYER_SPEED_12, PLAYER_SPEED_13, PLAYER_SPEED_14, PLAYER_SPEED_15	};

	private Body									chainStartBody;
	private Rectangle								chainStartBox;
	private Body									craneCollisionBody;
	private Rectangle								craneCollisionBox;
	private Rectangle								holder;
	private Body									holderBody;
	private float									speed;
	private boolean									speedUpdated;
	private boolean									bomber								= false;
	private boolean									flowery								= false;
	private boolean									invencible							= false;

	private int										lastPointMark						= 0;
	private int										lastPointValue						= 0;
	private boolean									lifely								= false;
	private boolean									spiked								= false;
	private Texture									chain1;
	private Texture									chain2;
	private final World								physicsWorld;
	// Classes
	private final Levels							levels;
	private final OrthographicCamera				gameCamera;
	private final FeintAchievements					feintAchievements;

	// Vectors
	private final Vector2							auxVector;
	private final Crane								crane;
	private final Ball								ball;
	private final MrB								mrB;
	private final Ozires							ozires;

	// Arrays
	private final Sprite[]							chainSprites;
	private final Body[]							chainBodies;

	// Player Life
	private final Life								life;

	// Constructor
	public Player(AssetsFactory assets, GameScreen gameScene, World physicsWorld, Levels levels, OrthographicCamera gameCamera,
			FeintAchievements feintAchievements)
	{
		this.physicsWorld = physicsWorld;
		this.levels = levels;
		this.gameCamera = gameCamera;
		this.feintAchievements = feintAchievements;
		auxVector = new Vector2();
		crane = new Crane();
		ball = new Ball();
		mrB = new MrB(assets, this, WreckingBallerApplication.CAMERA_HEIGHT, WreckingBallerApplication.CAMERA_WIDTH);
		ozires = new Ozires(assets);
		chainSprites = new Sprite[NUMBER_OF_CHAINS];
		chainBodies = new Body[NUMBER_OF_CHAINS];
		life = new Life(gameScene);
	}

	/**
	 * Add another life to the Ball
	 */
	public void addLife()
	{
		life.addLife();
	}

	/**
	 * Method that count points of the player to later know if playerSpeed increments or not.
	 * 
	 * @param points
	 *            Points that must be increased to the current playerPoints.
	 * 
	 */
	public void addPoints(int points)
	{
		// Check if current level is the Arcade level
		final boolean arcadeLevel = (levels.getCurrentLevelID() == Constants.LEVEL_ARCADE ? true : false);
		// Decrement Player speed & stats
		if (points < 0)
		{
			// Decrement
			if ((lastPointMark - 1) >= 0)
			{
				--lastPointMark;
				lastPointValue += points;
				// lastPointValue is overwritten with the lower boundary of the new mark, so the
				// player's points drop to that boundary whatever the size of the negative amount.
				// The mark never goes below 0.
				updatePlayerSpeedByPointMark(arcadeLevel ? ARCADE_POINT_LOWER_BOUNDARIES : CAMAPAIGN_POINT_LOWER_BOUNDARIES);
			}
		}
		// Increment Player speed & stats
		else
		{
			// Increment
			updatePlayerSpeed(points, arcadeLevel ? ARCADE_POINT_LOWER_BOUNDARIES : CAMAPAIGN_POINT_LOWER_BOUNDARIES);
		}
	}

	public void animatePlayer()
	{
		crane.animateCrane();
		ball.animateBall();
	}

	/**
	 * Method to create textures needed by the gameScene.
	 * 
	 */
	public void createTextures(AssetsFactory assets, float cameraWidth)
	{
		crane.createCraneTextures(assets, cameraWidth);
		chain1 = assets.getTexture(Constants.ASSET_CHAIN_1);
		chain2 = assets.getTexture(Constants.ASSET_CHAIN_2);
	}

	public void dispose()
	{
		// Destroy Chain bodies
		for (final Body chain : chainBodies)
		{
			physicsWorld.destroyBody(chain);
		}

		// Dispose the textures of the chain sprites
		for (final Sprite chain : chainSprites)
		{
			chain.getTexture().dispose();
		}
		// Destroy Collisions Bodies
		physicsWorld.destroyBody(chainStartBody);
		physicsWorld.destroyBody(craneCollisionBody);
		physicsWorld.destroyBody(holderBody);
		// Dispose of Ball
		ball.dispose();
		// Dispose of Crane
		crane.dispose();
		// Dispose of Mr. Benedito
		mrB.dispose();
	}

	/**
	 * 
	 * @return Object representing the Ball (instance of Ball class).
	 */
	public Ball getBall()
	{
		return ball;
	}

	/**
	 * 
	 * @return Object representing the Crane (instance of Crane class).
	 */
	public Crane getCrane()
	{
		return crane;
	}

	/**
	 * 
	 * @return Object representing Mr. Benedito Beira (instance of MrB class).
	 */
	public MrB getMrb()
	{
		return mrB;
	}

	/**
	 * 
	 * @return Object representing Ozires (instance of Ozires class).
	 */
	public Ozires getOzires()
	{
		return ozires;
	}

	/**
	 * Returns the current player points as an integer.
	 * 
	 * @return The current player points.
	 */
	public int getPlayerPoints()
	{
		return lastPointValue;
	}

	/**
	 * 
	 * @return Current player speed (only for gameScene purposes).
	 */
	public float getPlayerSpeed()
	{
		return speed;
	}

	public void handleTouch(boolean isTouched, Vector3 touchPoint)
	{
		ball.handleTouch(isTouched, touchPoint);
	}

	/**
	 * 
	 * @return <code> true </code> if speed has been incremented or decremented.
	 */
	public boolean hasSpeedUpdated()
	{
		return speedUpdated;
	}

	/**
	 * Method that initialize the Ball(Physics and collisions), Crane (Physics and collisions), and MrB (Physics and collisions).
	 * 
	 * @param cameraWidth
	 *            camera width
	 * @param cameraHeight
	 *            camera height
	 */
	public void initialize(AssetsFactory assets, float cameraWidth, float cameraHeight)
	{
		// Initialize the Ball
		ball.initialize(assets, cameraWidth, cameraHeight, mrB, physicsWorld, gameCamera);
		crane.initialize(cameraWidth, cameraHeight, life, this);

		// Initialize the game box of the crane collisions detector
		final float craneY = crane.getCraneArmY();

		// The collision box sizes and offsets scale with the camera width, so the layout keeps its
		// proportions on any screen. The X position uses the fixed CAMERA_WIDTH instead.
		final float dyBoxDeslocY = cameraWidth / 6f + (0.0104f * cameraWidth);
		final float dyBoxScaleX = (cameraWidth / 2.823f);
		final float dyBoxScaleY = cameraWidth / 8f;
		final float craneCollisionX = (WreckingBallerApplication.CAMERA_WIDTH / 3f);
		craneCollisionBox = new Rectangle(craneCollisionX, craneY + dyBoxDeslocY, dyBoxScaleX, dyBoxScaleY);
		craneCollisionBody = PhysicsFactory.createBoxBody(craneCollisionBox, physicsWorld, BodyDef.BodyType.DynamicBody,
				CRANE_FIXTURE_DEF);
		// The crane is stored as user data so collision handling can recover it from this body.
		craneCollisionBody.setUserData(crane);

		// Initialize the game box of the holder
		final float holderDeslocY = cameraWidth / 5.33f;
		final float holderScaleX = (cameraWidth / 2.223f);
		final float holderScaleY = cameraWidth / 120f;
		final float holderX = (WreckingBallerApplication.CAMERA_WIDTH / 3f) - 1f;
		holder = new Rectangle(holderX, craneY + holderDeslocY + 4f, holderScaleX, holderScaleY);
		// The holder is kinematic like the chain start. update gives both the same velocity, so
		// they move in step.
		holderBody = PhysicsFactory.createBoxBody(holder, physicsWorld, BodyDef.BodyType.KinematicBody, CRANE_FIXTURE_DEF);

		// Initialize Chain Box and body
		final float craneBoxDeslocY = cameraWidth * 0.0104f;
		final float craneBoxScale = cameraWidth / 48f;
		final float craneArmX = crane.getCraneArmX();
		final float chainStartY = crane.getCraneArmY() - craneBoxDeslocY;
		chainStartBox = new Rectangle(craneArmX, chainStartY, craneBoxScale, craneBoxScale);
		// The chain start is kinematic, so it moves only by the velocity set in update, not by
		// forces.
		chainStartBody = PhysicsFactory.createBoxBody(chainStartBox, physicsWorld, BodyDef.BodyType.KinematicBody,
				PhysicsFactory.createFixture(1f, 0f, 1f, false, (short) 0, (short) 0, (short) 0));

		Body link = chainStartBody;
		int i;
		final RevoluteJointDef def = new RevoluteJointDef();
		def.collideConnected = false;
		final float chainScale = cameraWidth / 24f;

		// Initialize the 10 chain parts
		for (i = 0; i < chainSprites.length; ++i)
		{
			// Link textures alternate between chain1 and chain2, so createTextures must run before
			// initialize or the sprites get null textures.
			final Texture texture = (i % 2 == 0 ? chain1 : chain2);
			final Sprite chainSprite = new Sprite(texture);
			chainSprite.setBounds(crane.getCraneArmX(), (i * Player.SPACE_BETWEEN_CHAINS) + craneY, chainScale, chainScale);
			chainSprites[i] = chainSprite;
			// The origin is centred so the rotation set in update turns each link about its
			// middle.
			chainSprite.setOrigin(chainSprite.getWidth() / 2, chainSprite.getHeight() / 2);
			final Body chain = PhysicsFactory.createBoxBody(chainSprite.getX(), chainSprite.getY(), chainSprite.getWidth(),
					chainSprite.getHeight(), physicsWorld, BodyDef.BodyType.DynamicBody, CHAIN_FIXTURE_DEF);
			chain.setAngularDamping(0f);
			chain.setLinearDamping(0f);
			chainBodies[i] = chain;
			// Each link is joined at the previous link's world centre, forming a chain from
			// chainStartBody through the 10 chain bodies. Joined bodies do not collide with each
			// other.
			def.initialize(link, chain, link.getWorldCenter());
			physicsWorld.createJoint(def);
			link = chain;
		}
		// After the loop, i equals NUMBER_OF_CHAINS. The ball sits one spacing below the last
		// link, offset by half its sprite height, before being joined to the last link.
		ball.setPosition(crane.getCraneArmX(), (i * Player.SPACE_BETWEEN_CHAINS) + craneY - (ball.getBallSpriteHeight() / 2f));
		// The ball hangs from the end of the chain. Moving chainStartBody drags the whole chain
		// and the ball.
		def.initialize(ball.getBallPhysicsBody(), link, link.getWorldCenter());
		physicsWorld.createJoint(def);

		// Set the crane
		this.setNormalCraneImages(WreckingBallerApplication.getData(Constants.DATABASE_ROW_ID_SETTINGS_CRANE_CURRENT));
		this.getCrane().changeCraneImagesTexture(Crane.Normal);
	}

	/**
	 * Checks whether the given object type is affected by one of the player's active peculiarities.
	 */
	public boolean isAnimatedByOtherObject(WrckBObject object)
	{
		// Each object type responds to a fixed set of flags. Type 2 ignores flowery, type 4
		// ignores invencible, type 8 ignores spiked, type 5 ignores lifely, and type 11 ignores
		// bomber. Any other type always gives false.
		return ( (object.getType() == 2 && (spiked || invencible || lifely || bomber))
				|| (object.getType() == 4 && (spiked || flowery || lifely || bomber))
				|| (object.getType() == 8 && (invencible || flowery || lifely || bomber))
				|| (object.getType() == 5 && (invencible || flowery || spiked || bomber))
				|| (object.getType() == 11 && (invencible || flowery || spiked || lifely)) );
	}

	public boolean isBomber()
	{
		return bomber;
	}

	public boolean isFlowery()
	{
		return flowery;
	}

	public boolean isInvencible()
	{
		return invencible;
	}

	public boolean isLifely()
	{
		return lifely;
	}

	public boolean isSpiked()
	{
		return spiked;
	}

	/**
	 * Remove all the lives of the player, leaving his life count as zero
	 */
	public void nullifyLifes()
	{
		life.nullifyLifes();
	}

	public void onHit()
	{
		// The mark is not lowered here. Points fall back to the lower boundary of the current
		// mark, and speed is reapplied at that mark.
		if ( (lastPointMark - 1) >= 0)
		{
			updatePlayerSpeedByPointMark(
					(levels.getCurrentLevel().getLevelID() == Constants.LEVEL_ARCADE ? ARCADE_POINT_LOWER_BOUNDARIES : CAMAPAIGN_POINT_LOWER_BOUNDARIES));
		}
	}

	/**
	 * Reduce the life of the player
	 */
	public void reduceLife()
	{
		life.reduceLife();
	}

	@Override
	public void render(SpriteBatch spriteBatch, float updateTime)
	{
		crane.render(spriteBatch, updateTime);
		int i;
		final int length = chainBodies.length;
		// The null check lets render run before initialize has filled the sprite array.
		for (i = 0; i < length && chainSprites[i] != null; ++i)
		{
			chainSprites[i].draw(spriteBatch);
		}

		ball.render(spriteBatch, updateTime);
		mrB.render(spriteBatch, updateTime);
	}

	/**
	 * Method to restart (reset) player, including crane, ball, chain, physics and peculiarities.
	 * 
	 */
	public void reset()
	{
		float craneY = crane.getCraneArmY();
		for (int i = 0; i < chainBodies.length; ++i)
		{
			// Links are placed back at their initial vertical spacing and stopped. Their x is set
			// to half of CAMERA_WIDTH, not to the crane arm x used in initialize.
			chainBodies[i].setTransform(
					auxVector.set(WreckingBallerApplication.CAMERA_WIDTH / 2f, (i * Player.SPACE_BETWEEN_CHAINS) + craneY),
					0f);
			chainBodies[i].setLinearVelocity(auxVector.set(0f, 0f));
			chainBodies[i].setAngularVelocity(0f);
		}

		// Reset Crane
		craneCollisionBody.setTransform(auxVector.set(craneCollisionBox.getX(), craneCollisionBox.getY()),
				0f);

		// Reset Holder
		holderBody.setTransform(auxVector.set(holder.getX(), holder.getY()), 0f);

		// Reset crane arm
		chainStartBody.setTransform(auxVector.set(chainStartBox.getX(), chainStartBox.getY()), 0f);

		// Reset Ball, one spacing below the last link as in initialize
		ball.setPosition(crane.getCraneArmX(), (chainBodies.length * Player.SPACE_BETWEEN_CHAINS) + craneY - (ball.getBallSpriteHeight() / 2f));
		ball.stopBall();
		ball.changeBallImageTexture(Ball.NORMAL_BALL);

		// Reset crane image
		crane.changeCraneImagesTexture(Crane.Normal);

		// Reset clears every peculiarity, including lifely.
		flowery = false;
		invencible = false;
		lifely = false;
		spiked = false;
		bomber = false;

		// Reset Mr. B.
		mrB.reset();
	}

	/**
	 * Reset the life count of the player
	 */
	public void resetLifes()
	{
		life.resetLifes();
	}

	/**
	 * Reset the point count of the player
	 */
	public void resetPoints()
	{
		lastPointMark = 0;
		lastPointValue = 0;
		// Points and speed return to the first mark. speedUpdated is not set, so the chain
		// velocity changes only when the next update flag is raised.
		speed = PLAYER_SPEED_1;
	}

	public void restartBallPosition()
	{
	}

	public void setBomber()
	{
		invencible = false;
		spiked = false;
		flowery = false;
		bomber = true;
	}

	public void setFlowery()
	{
		invencible = false;
		spiked = false;
		bomber = false;
		flowery = true;
	}

	/**
	 * Sets the current player speed to the initial player speed specified by the parameter, 0 being the minimum speed and 14 being the
	 * maximum. This will also set the player's current points to the corresponding speed point boundary.
	 * 
	 * @param playerSpeedIndex
	 *            The player speed specified by index of the array PLAYER_SPEEDS.
	 */
	public void setInitialSpeed(int playerSpeedIndex)
	{
		// Check if current level is the Arcade level
		final boolean arcadeLevel = (levels.getCurrentLevel().getLevelID() == Constants.LEVEL_ARCADE ? true : false);
		// playerSpeedIndex must be in 0..14, because PLAYER_SPEEDS has 15 entries even though the
		// boundary tables have 17.
		speed = Player.PLAYER_SPEEDS[playerSpeedIndex];
		lastPointMark = playerSpeedIndex;
		lastPointValue = (arcadeLevel ? ARCADE_POINT_LOWER_BOUNDARIES[playerSpeedIndex]
				: CAMAPAIGN_POINT_LOWER_BOUNDARIES[playerSpeedIndex]);
		// Raising the flag makes the next update apply the new speed to the chain start and the
		// holder.
		speedUpdated = true;
	}

	public void setInvencible()
	{
		spiked = false;
		flowery = false;
		bomber = false;
		invencible = true;
	}

	public void setLifely()
	{
		// Lifely combines with any of the other peculiarities, so nothing else is cleared here.
		lifely = true;
	}

	/**
	 * Method to set what are crane images normal (initial) texture.
	 * 
	 * @param crane
	 *            Integer that represents the MAIN crane of the player.
	 */
	public void setNormalCraneImages(int crane)
	{
		this.crane.setNormalCraneImages(crane);
	}

	public void setNOTBomber()
	{
		bomber = false;
	}

	public void setNOTFlowery()
	{
		flowery = false;
	}

	public void setNOTInvencible()
	{
		invencible = false;
	}

	public void setNOTLifely()
	{
		lifely = false;
	}

	public void setNOTSpiked()
	{
		spiked = false;
	}

	public void setObjectives(Objectives objectives)
	{
		ball.setObjectives(objectives);
	}

	/**
	 * Sets the life count of the player according to the equipment equipped
	 * 
	 * @param craneType
	 *            The Equipment of the player
	 */
	public void setPlayerLife(int craneType)
	{
		life.setLife(craneType);
	}

	/**
	 * Set flag that represents if player speed as changed or not.
	 * 
	 * @param value
	 *            Represents boolean value that actualizes or not the speedUpdated.
	 */
	public void setSpeedUpdated(boolean value)
	{
		speedUpdated = value;
	}

	public void setSpiked()
	{
		flowery = false;
		invencible = false;
		bomber = false;
		spiked = true;
	}

	public void stop()
	{
	}

	public void stopPlayerAnimation()
	{
		crane.stopCraneAnimation();
		ball.stopBallAnimation();
	}

	@Override
	public void update(float updateTime, Screen currentScreen)
	{
		int i;
		final int length = chainBodies.length;
		// Update chains if it's in a state of changing velocity due to player speed
		if (speedUpdated)
		{
			// Update velocity of the chain joint parts
			chainStartBody.setLinearVelocity(auxVector.set(0f, -speed));
			holderBody.setLinearVelocity(auxVector.set(0f, -speed));
			feintAchievements.resetTimer();
			speedUpdated = false;
		}
		// Call method to check for feints
		feintAchievements.update(updateTime, currentScreen);

		// The camera follows the chain start, kept 8% of the camera height above it.
		gameCamera.position.y = chainStartBody.getPosition().y - (WreckingBallerApplication.CAMERA_HEIGHT * 0.08f);

		// BOTTOM is the larger y and TOP the smaller, so y grows towards the bottom of the screen.
		WreckingBallerApplication.GAME_CAMERA_BOTTOM = gameCamera.position.y
				+ (WreckingBallerApplication.CAMERA_HEIGHT / 2f);
		WreckingBallerApplication.GAME_CAMERA_TOP = gameCamera.position.y
				- (WreckingBallerApplication.CAMERA_HEIGHT / 2f);

		Vector2 cranePosition = chainStartBody.getPosition();
		crane.setPosition(cranePosition.x, cranePosition.y);
		// Update chain sprites positions and angles
		for (i = 0; i < length && chainSprites[i] != null; ++i)
		{
			final Body body = chainBodies[i];
			final Sprite sprite = chainSprites[i];
			final Vector2 position = body.getPosition();
			sprite.setRotation((float) Math.toDegrees(body.getAngle()));
			// The sprite is drawn centred on the body position, matching the centred origin.
			sprite.setPosition(position.x - (sprite.getWidth() / 2f), position.y - (sprite.getHeight() / 2f));
		}
		ball.update(updateTime, currentScreen);
		mrB.update(updateTime, currentScreen);
		crane.update(updateTime, currentScreen);
	}

	/**
	 * Method to increment the Player speed according to number of points
	 * 
	 * @param points
	 *            Points to add to the current player points.
	 * @param basePoints
	 *            Lower point boundary of each point mark.
	 */
	private void updatePlayerSpeed(int points, int[] basePoints)
	{
		// Increment points with points
		lastPointValue += points;

		// Increment (update) player speed accordingly to a number of points
		int i;
		for (i = 0; i < basePoints.length; ++i)
		{
			if (lastPointValue >= basePoints[i])
			{
				continue;
			}

			break;
		}
		--i;

		// The boundary tables have 17 entries but there are only 15 speeds. Marks 15 and 16 are
		// clamped to the top speed, so lastPointMark never goes above 14 here.
		if (i >= PLAYER_SPEEDS.length)
		{
			i = PLAYER_SPEEDS.length - 1;
		}

		speed = PLAYER_SPEEDS[i];
		lastPointMark = i;
		// Raised even when the speed stays the same, which also restarts the feint timer on the
		// next update.
		speedUpdated = true;
	}

	/**
	 * Method to set the Player speed and points according to the current point mark
	 * 
	 * @param pointBoundaries
	 *            Lower point boundary of each point mark.
	 */
	public void updatePlayerSpeedByPointMark(int[] pointBoundaries)
	{
		speed = PLAYER_SPEEDS[lastPointMark];
		// Points snap to the start of the mark, so a later addPoints counts up from that boundary.
		lastPointValue = pointBoundaries[lastPointMark];
		speedUpdated = true;
	}
}
