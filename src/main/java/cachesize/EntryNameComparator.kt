/*
 * Orders snapshot entries by name using plain lexicographic String comparison.
 */
package cachesize

internal class EntryNameComparator : Comparator<DirectoryEntry> {

    override fun compare(o1: DirectoryEntry, o2: DirectoryEntry): Int {
        return o1.name.compareTo(o2.name)
    }
}
