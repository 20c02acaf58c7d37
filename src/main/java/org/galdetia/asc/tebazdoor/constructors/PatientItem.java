/*
 * Plain holder of a patient's id, name and image. id reads 0 and the texts read null until set.
 */
package org.galdetia.asc.tebazdoor.constructors;

/**
 * A patient in the doctor's list: the id opens the patient's page.
 */
public class PatientItem {
    private int id;
    private String name, image;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
