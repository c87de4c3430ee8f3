/*
 * Wraps a string with type id 8, written and read through writeUTF and readUTF as modified UTF-8
 * with a two-byte length prefix.
 */
package dev.prilatia.craftlib.nbt.impl

import dev.prilatia.craftlib.nbt.NBTTag
import dev.prilatia.craftlib.nbt.TagIO
import java.io.DataInput
import java.io.DataOutput

/**
 * Nbt Tag for a string
 *
 * @param value The string
 */
data class StringTag(var value: String) : NBTTag {
    override val id = 8

    override fun write(output: DataOutput) {
        // writeUTF throws UTFDataFormatException when the encoded form exceeds 65535 bytes.
        output.writeUTF(value)
    }

    override fun toString() =
        "'$value'"

    companion object : TagIO<StringTag> {
        @JvmStatic
        override fun read(input: DataInput) =
            StringTag(input.readUTF())
    }

}
