// Stands in for kotpref's internal StringSetPref.PrefMutableSet.syncTransaction: a string set
// changed inside an edit hands its changes on to the editor before that editor writes.
package support;

public final class PendingEntryHandler {
    /** A value changed inside an edit that still has to be handed on. */
    public interface PendingEntry {
        void syncTransaction();
    }

    public static void handle(Object entry) {
        ((PendingEntry) entry).syncTransaction();
    }
}
