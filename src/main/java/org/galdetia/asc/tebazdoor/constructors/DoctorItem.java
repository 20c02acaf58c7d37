/*
 * Holds a doctor's details, each set one by one through its setter. There is no logic, and every
 * field keeps Java's default (0, null or false) until its setter runs.
 */
package org.galdetia.asc.tebazdoor.constructors;

/**
 * A doctor as the doctor list and the doctor pages show it. rank is the average rate as text,
 * which the screens parse into a rating bar.
 */
public class DoctorItem {
    private int id, gender, postCount, commentCount, visitsCount;
    /**
     * All text fields, the two codes included, start as null, so readers must handle null when a
     * field was never set.
     */
    private String image, name, family, speciality, degree, degreesSpeciality, rank, dsc, nezamPezeshkiCode,
            tebAzDorCode;
    /**
     * Kept as a raw long with no Persian date derived from it, unlike the dated items in this
     * package.
     */
    private long birthday;
    private boolean canBeReserved;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFamily() {
        return family;
    }

    public void setFamily(String family) {
        this.family = family;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getSpeciality() {
        return speciality;
    }

    public void setSpeciality(String speciality) {
        this.speciality = speciality;
    }

    public String getDegree() {
        return degree;
    }

    public void setDegree(String degree) {
        this.degree = degree;
    }

    public void setDegreesSpeciality(String degreesSpeciality) {
        this.degreesSpeciality = degreesSpeciality;
    }

    public int getPostCount() {
        return postCount;
    }

    public void setPostCount(int postCount) {
        this.postCount = postCount;
    }

    /**
     * Null until setRank runs, and stored exactly as given, so whatever parses it must cope with
     * null or non-numeric text.
     */
    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getDsc() {
        return dsc;
    }

    public void setDsc(String dsc) {
        this.dsc = dsc;
    }

    public String getNezamPezeshkiCode() {
        return nezamPezeshkiCode;
    }

    public void setNezamPezeshkiCode(String nezamPezeshkiCode) {
        this.nezamPezeshkiCode = nezamPezeshkiCode;
    }

    public String getTebAzDorCode() {
        return tebAzDorCode;
    }

    public void setTebAzDorCode(String tebAzDorCode) {
        this.tebAzDorCode = tebAzDorCode;
    }

    public void setVisitsCount(int visitsCount) {
        this.visitsCount = visitsCount;
    }

    /**
     * Defaults to false, so a doctor whose data never sets it reads as not reservable.
     */
    public boolean isCanBeReserved() {
        return canBeReserved;
    }

    public void setCanBeReserved(boolean canBeReserved) {
        this.canBeReserved = canBeReserved;
    }
}
