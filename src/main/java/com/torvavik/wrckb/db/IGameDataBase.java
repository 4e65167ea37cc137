package com.torvavik.wrckb.db;

/**
 * Interface to use when we use Database and when we don't use
 * Database
 * 
 * 
 */
public interface IGameDataBase {

	/**
	 * Implementations decide what an unknown key returns.
	 */
	int getParameter(int key);

	void initialize();

	void setParameter(int key, int value);

}
