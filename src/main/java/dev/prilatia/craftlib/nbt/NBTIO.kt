/*
 * Maps numeric tag ids to the readers for their payloads, so a caller that has already read a
 * tag's id can decode the rest from the same stream.
 */
package dev.prilatia.craftlib.nbt

import dev.prilatia.craftlib.nbt.impl.ListTag
import dev.prilatia.craftlib.nbt.impl.LongArrayTag
import dev.prilatia.craftlib.nbt.impl.LongTag
import dev.prilatia.craftlib.nbt.impl.ShortTag
import dev.prilatia.craftlib.nbt.impl.StringTag
import java.io.DataInput
import java.io.IOException

object NBTIO {
    private val readers = mapOf<Int, TagIO<out NBTTag>>(
        2 to ShortTag,
        4 to LongTag,
        8 to StringTag,
        9 to ListTag,
        12 to LongArrayTag,
    )

    /**
     * Reads the payload of the tag whose id is [type]
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T : NBTTag> readTag(type: Int, input: DataInput): T {
        // An id with no reader, such as 99, throws before any byte is read.
        val reader = readers[type] ?: throw IOException("Invalid tag type: $type")
        return reader.read(input) as T
    }
}
