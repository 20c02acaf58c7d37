package org.galdetia.asc.tebazdoor.constructors;

/**
 * An entry of the doctor's prescriptions list. No screen reads or fills any field of it yet.
 */
public class PrescriptionItem {
}
