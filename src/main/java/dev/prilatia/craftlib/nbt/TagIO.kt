package dev.prilatia.craftlib.nbt

import java.io.DataInput

/**
 * Reads the payload of one tag type
 */
interface TagIO<T> {
    fun read(input: DataInput): T
}
