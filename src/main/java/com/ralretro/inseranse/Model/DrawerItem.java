package com.ralretro.inseranse.Model;

/**
 * Holds a title and an int image resource id for one drawer entry. Nothing here is filled from
 * JSON.
 */
public class DrawerItem {
    String itemName;
    int imgResId;
 // set the title and image of item
    public DrawerItem(String itemName, int imgResID) {
        this.itemName = itemName;
        this.imgResId = imgResID;
    }

   // method to get image
    public int getImgResID() {
        return imgResId;
    }
   // Method to get the title of item
    public String getItemName() {
        return itemName;
    }
    // method for set image
    public void setImgResID(int imgResID) {
        this.imgResId = imgResID;
    }
// method for set title
    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

}
