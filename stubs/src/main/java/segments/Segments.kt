// Stands in for okio's internal Segment, Buffer.head and Options.trie (internal in okio): bytes
// held as a circular list of segments, and the flattened trie of a set of options to select from.
package segments

/** A run of bytes [pos, limit) in [data], linked to the next segment of its chain. */
class Segment(@JvmField val data: ByteArray, @JvmField var pos: Int, @JvmField var limit: Int) {
    /**
     * Only the forward link is kept, whereas okio's Segment also links prev and tracks whether its
     * data is shared or owned.
     */
    @JvmField
    var next: Segment? = null
}

/** A circular chain of segments starting at [head], or none. */
class SegmentChain(@JvmField val head: Segment?)

/** The options' trie, laid out as selectPrefix reads it. */
class Options(@JvmField val trie: IntArray)
