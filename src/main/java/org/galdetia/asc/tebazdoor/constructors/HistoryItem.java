package org.galdetia.asc.tebazdoor.constructors;

/**
 * An entry of the doctor's history list. No screen reads or fills any field of it yet.
 */
public class HistoryItem {
}
