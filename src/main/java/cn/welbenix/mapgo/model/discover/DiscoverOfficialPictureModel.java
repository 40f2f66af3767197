/*
 * Wraps a single officialPicture string behind a getter and setter; the getter returns null until
 * the setter is called.
 */
package cn.welbenix.mapgo.model.discover;

public class DiscoverOfficialPictureModel {
    private String officialPicture;

    public String getOfficialPicture() {
        return officialPicture;
    }

    public void setOfficialPicture(String officialPicture) {
        this.officialPicture = officialPicture;
    }
}
