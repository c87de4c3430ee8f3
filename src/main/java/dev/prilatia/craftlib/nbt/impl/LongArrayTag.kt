/*
 * Wraps a long array and writes it as a four-byte length followed by that many eight-byte values,
 * with equality and hashing based on array contents rather than identity.
 */
package dev.prilatia.craftlib.nbt.impl

import dev.prilatia.craftlib.nbt.NBTTag
import dev.prilatia.craftlib.nbt.TagIO
import java.io.DataInput
import java.io.DataOutput
import java.io.IOException

/**
 * Nbt Tag for a long array
 *
 * @param value The long array
 */
data class LongArrayTag(var value: LongArray) : NBTTag {

    override val id = 12

    val size get() = value.size

    operator fun get(i: Int) = value[i]

    operator fun set(i: Int, value: Long) {
        this.value[i] = value
    }

    override fun write(output: DataOutput) {
        output.writeInt(size)
        for (v in value) {
            output.writeLong(v)
        }
    }

    override fun toString(): String {
        return "[$size longs]"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LongArrayTag

        if (!value.contentEquals(other.value)) return false
        if (id != other.id) return false

        return true
    }

    /**
     * Hashes the contents so the result stays consistent with equals.
     */
    override fun hashCode(): Int {
        return value.contentHashCode()
    }

    companion object : TagIO<LongArrayTag> {
        @JvmStatic
        override fun read(input: DataInput): LongArrayTag {
            val length = input.readInt()
            if (length < 0) {
                throw IOException("Invalid long array length: $length")
            }
            // Capacity starts at no more than 1024 and doubles as values are read, capped at the
            // declared length, so a large length alone does not allocate the whole array; for a
            // length of 3000 the sizes go 1024, 2048, 3000.
            var array = LongArray(minOf(length, 1024))
            for (i in 0 until length) {
                if (i == array.size) {
                    // Doubling is done in Long so it cannot overflow Int before the cap applies.
                    array = array.copyOf(minOf(length.toLong(), array.size.toLong() * 2).toInt())
                }
                array[i] = input.readLong()
            }
            return LongArrayTag(array)
        }
    }


}
