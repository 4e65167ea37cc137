/*
 * Maps an integer object code to a new game object of the matching class, and returns null for any
 * code that has no branch.
 */
package com.torvavik.wrckb.objects;

public class ObjectFactory {


    public static WrckBObject getWrckBObject(int objectType, Objects objects){

        if(objectType == 3) {
            return new Hole();
        }else if(objectType == 11) {
            return new BombBall();
        }else if(objectType == 5) {
            return new LifeUp();
        }else if(objectType == 8) {
            return new SpikedBall();
        }else if(objectType == 4) {
            return new Invencible();
        }else if(objectType == 2) {
            return new Flower();
        }else if(objectType == 0) {
            return new Car(objectType);
        }else if(objectType == 6) {
            return new SmallCarOppositeWay(objectType);
        }else if(objectType == 7) {
            return new SmallCarOppositeWay(objectType);
        }else if(objectType == 12) {
            return new SmallCarSameWay(objectType);
        }else if(objectType == 13) {
            return new SmallCarSameWay(objectType);
        }else if(objectType == 1) {
            return new Easel();

        }else if(objectType == 9){
            return new Tires();
        }
        // Reached by codes such as 10 or any negative value.
        return null;
    }
}
