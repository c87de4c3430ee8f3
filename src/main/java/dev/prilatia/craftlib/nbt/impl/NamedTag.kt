/*
 * Pairs a name with a tag, reporting the inner tag's id and writing the name in modified UTF-8
 * before the tag's payload.
 */
package dev.prilatia.craftlib.nbt.impl

import dev.prilatia.craftlib.nbt.NBTTag
import java.io.DataOutput

data class NamedTag<T : NBTTag>(val name: String, val tag: T) : NBTTag {
    override val id = tag.id

    override fun toString() =
        tag::class.java.simpleName + "('$name'): $tag"

    override fun write(output: DataOutput) {
        output.writeUTF(name)
        tag.write(output)
    }
}
