/*
 * Wraps one 64-bit value with type id 4; write emits eight big-endian bytes through writeLong and
 * read takes eight back, with no length prefix.
 */
package dev.prilatia.craftlib.nbt.impl

import dev.prilatia.craftlib.nbt.NBTTag
import dev.prilatia.craftlib.nbt.TagIO
import java.io.DataInput
import java.io.DataOutput

/**
 * Nbt Tag for a long
 *
 * @param value The long
 */
data class LongTag(var value: Long) : NBTTag {
    override val id = 4

    override fun write(output: DataOutput) {
        output.writeLong(value)
    }

    override fun toString() =
        value.toString()

    companion object : TagIO<LongTag> {
        @JvmStatic
        override fun read(input: DataInput) =
            LongTag(input.readLong())
    }

}
