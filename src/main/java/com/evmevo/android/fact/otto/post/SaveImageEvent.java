/*
 * Event carrying an image URL and the name to save it under, both set once in the constructor.
 */
package com.evmevo.android.fact.otto.post;

public class SaveImageEvent {
    public String imageUrl;
    public String imageName;

    public SaveImageEvent(String imageUrl, String imageName) {
        this.imageUrl = imageUrl;
        this.imageName = imageName;
    }
}
