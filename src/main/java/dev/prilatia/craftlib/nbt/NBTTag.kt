package dev.prilatia.craftlib.nbt

import java.io.DataOutput

/**
 * A tag of the NBT format
 */
interface NBTTag {
    val id: Int

    fun write(output: DataOutput)
}
