/*
 * Holds one permission name string as a constant for code to reference.
 */
package student.management.system;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String MAPS_RECEIVE="student.management.system.permission.MAPS_RECEIVE";
    }
}
