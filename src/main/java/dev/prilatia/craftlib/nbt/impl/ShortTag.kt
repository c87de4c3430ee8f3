/*
 * Wraps one 16-bit value with type id 2, written and read as two big-endian bytes with no length
 * prefix.
 */
package dev.prilatia.craftlib.nbt.impl

import dev.prilatia.craftlib.nbt.NBTTag
import dev.prilatia.craftlib.nbt.TagIO
import java.io.DataInput
import java.io.DataOutput

/**
 * Nbt Tag for a short
 *
 * @param value The short
 */
data class ShortTag(var value: Short) : NBTTag {
    override val id = 2

    override fun write(output: DataOutput) {
        // writeShort keeps only the low 16 bits of the Int, so the sign-extended value round-trips
        // unchanged.
        output.writeShort(value.toInt())
    }

    override fun toString() =
        value.toString()

    companion object : TagIO<ShortTag> {
        @JvmStatic
        override fun read(input: DataInput) =
            ShortTag(input.readShort())
    }

}
