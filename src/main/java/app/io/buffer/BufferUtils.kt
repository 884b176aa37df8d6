/*
 * Holds low-level buffer helpers: a table of lowercase hex digit bytes, a line reader that drops
 * an LF or CRLF ending, and a trie matcher that finds which of a set of byte strings the buffered
 * data starts with. The matcher reads without consuming. It moves data, pos and limit to the next
 * segment each time one is used up, and treats wrapping back to head as the end of the data.
 */
package app.io.buffer

import okio.Buffer
import segments.Options
import segments.Segment
import segments.SegmentChain

/**
 * Indexed by a nibble value from 0 to 15; for example, index 10 gives the byte for 'a'.
 */
val HEX_DIGITS = "0123456789abcdef".toByteArray()

/** Reads the line that ends at index [limit] and consumes its "\n" or "\r\n" terminator. */
fun Buffer.readUtf8LineWithLimit(limit: Long): String {
    // Example: for buffered "ab\r\n" and limit 3, byte 2 is '\r', so "ab" is read and two bytes
    // are skipped. For "ab\n" and limit 2, "ab" is read and one byte is skipped. A limit of 0
    // never indexes the buffer.
    return if (limit > 0 && this[limit - 1] == '\r'.code.toByte()) {
        readString(limit - 1, Charsets.UTF_8).also {
            skip(2L)
        }
    } else {
        readString(limit, Charsets.UTF_8).also {
            skip(1L)
        }
    }
}

/**
 * Walks the trie of [options] over the buffer's segments. Returns the index of the matched option,
 * the last prefix index seen (or -1) when nothing longer matches, or -2 when the data runs out
 * first and [selectTruncated] is set.
 */
fun SegmentChain.selectPrefix(options: Options, selectTruncated: Boolean): Int {
    val head = head
        ?: return if (selectTruncated) -2 else -1

    var segment: Segment? = head
    var data = head.data
    var pos = head.pos
    var limit = head.limit

    val trie = options.trie
    var triieCount = 0
    var prefixIndex = -1

    navigate@ while (true) {
        // Each trie node starts with two entries: a negative length for a scan node or a
        // non-negative branch count for a select node, then the option index ending at this node
        // or -1.
        val scanOrSelect = trie[triieCount++]
        val possibleSelect = trie[triieCount++]

        if (-1 != possibleSelect) {
            prefixIndex = possibleSelect
        }

        if (segment == null) {
            break
        }

        if (scanOrSelect < 0) {

            // For scanOrSelect -3 the next three entries are bytes to match in order, and
            // trieLimit points just past them at the next-node entry.
            val trieLimit = triieCount + (scanOrSelect * -1)

            while (true) {


                // Masking maps the signed byte to 0..255 so it compares equal to the trie's byte
                // values.
                val byteToMatch = data[pos++].toInt() and 0xff

                if (byteToMatch != trie[triieCount++]) {
                    return prefixIndex
                }

                val scanComplete = triieCount == trieLimit

                if (pos == limit) {

                    // The segment list is circular, so next is not null here, and landing back on
                    // head means every buffered byte has been read.
                    segment = segment!!.next!!

                    pos = segment.pos
                    limit = segment.limit
                    data = segment.data

                    if (segment == head) {
                        // The data ended before the scan was complete.
                        if (!scanComplete) {
                            break@navigate
                        }

                        segment = null
                    }
                }

                if (scanComplete) {
                    triieCount = trie[triieCount].toInt()
                    break
                }
            }
        } else {
            val byteToMatch = data[pos++].toInt() and 0xff

            // A select node with count 2 stores two candidate bytes and then two next-node
            // entries, so a match at offset i reads its target at i + 2.
            val scanTrieLimit = triieCount + scanOrSelect

            while (true) {

                if (triieCount == scanTrieLimit) {
                    return prefixIndex
                }

                if (byteToMatch == trie[triieCount]) {
                    triieCount = trie[triieCount + scanOrSelect].toInt()
                    if (pos == limit) {
                        segment = segment!!.next!!

                        pos = segment.pos
                        data = segment.data
                        limit = segment.limit
                        if (segment == head) {
                            segment = null
                        }
                    }
                    break
                }

                triieCount++
            }
        }

        // A non-negative next-node value is a finished option index; a negative one is the negated
        // position of the next node to visit.
        if (triieCount >= 0) {
            return triieCount
        }


        triieCount = -triieCount

    }

    return if (selectTruncated) {
        -2
    } else {
        prefixIndex
    }
}
