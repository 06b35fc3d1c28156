/* Stand-in for the U8 host framework that loads this plug-in (not available here): only what the plug-in calls. */
package com.u8.sdk.ad;

import java.util.List;

/** A loaded native ad's values, handed to the game, which binds it to its views by its id. */
public class NativeAdData {

    private int id;
    private String title;
    private String description;
    private String source;
    private RemoteImageInfo icon;
    private List<RemoteImageInfo> imageList;
    private int interactionType;
    private int imageMode;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getSource() { return source; }
    public void setSource(String source) { this.source = source; }
    public RemoteImageInfo getIcon() { return icon; }
    public void setIcon(RemoteImageInfo icon) { this.icon = icon; }
    public List<RemoteImageInfo> getImageList() { return imageList; }
    public void setImageList(List<RemoteImageInfo> imageList) { this.imageList = imageList; }
    public int getInteractionType() { return interactionType; }
    public void setInteractionType(int interactionType) { this.interactionType = interactionType; }
    public int getImageMode() { return imageMode; }
    public void setImageMode(int imageMode) { this.imageMode = imageMode; }
}
