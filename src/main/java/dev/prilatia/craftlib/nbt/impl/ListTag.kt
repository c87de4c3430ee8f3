/*
 * Holds an ordered list of tags and converts it to and from a binary layout of one element-type
 * byte, a four-byte count, then each element's payload in order. The element type is not stored in
 * the object: write takes it from the first element, and read passes the type byte to
 * NBTIO.readTag for every element.
 */
package dev.prilatia.craftlib.nbt.impl

import dev.prilatia.craftlib.nbt.NBTIO
import dev.prilatia.craftlib.nbt.NBTTag
import dev.prilatia.craftlib.nbt.TagIO
import java.io.DataInput
import java.io.DataOutput

data class ListTag<T : NBTTag>(val value: MutableList<T> = mutableListOf()) : NBTTag {
    override val id = 9

    val size get() = value.size

    /**
     * Copies the backing list first, so the receiver stays unchanged and only the returned tag
     * gains the element.
     */
    operator fun plus(value: T) = ListTag<T>(this.value.toMutableList()).apply {
        this += value
    }

    operator fun plusAssign(value: T) {
        this.value += value
    }

    operator fun contains(value: T) = this.value.contains(value)

    operator fun get(i: Int) = this.value[i]

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("$size entries\n{\n")
        for (element in this.value) {
            builder.append("  ${element::class.java.simpleName}(None): ${element.toString().replace("\n", "\n  ")}\n")
        }
        builder.append("}")
        return builder.toString()
    }


    override fun write(output: DataOutput) {
        // An empty list is written with type 0 and count 0.
        var type = 0
        if (value.isNotEmpty()) {
            type = value[0].id
        }
        output.writeByte(type)
        output.writeInt(value.size)
        value.forEach {
            // Every element must carry the first element's id.
            if (it.id != type) {
                throw IllegalStateException("Invalid list tag type")
            }
            it.write(output)
        }
    }

    companion object : TagIO<ListTag<NBTTag>> {
        @JvmStatic
        override fun read(input: DataInput): ListTag<NBTTag> {
            val type = input.readByte().toInt()
            val size = input.readInt()
            val value = mutableListOf<NBTTag>()
            // A count of zero or below leaves the loop empty, so the result is an empty list.
            if (size != 0) {
                for (i in 0 until size) {
                    value += NBTIO.readTag<NBTTag>(type, input)
                }
            }
            return ListTag<NBTTag>(value)
        }
    }
}
