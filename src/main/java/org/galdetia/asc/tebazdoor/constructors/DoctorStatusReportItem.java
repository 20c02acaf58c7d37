/*
 * Declares a class with no fields, constructors or methods of its own.
 */
package org.galdetia.asc.tebazdoor.constructors;

public class DoctorStatusReportItem {
}
