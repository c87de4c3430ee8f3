/*
 * Writes a two-string list, prints its bytes and a named wrapper as hex, then reads the list bytes
 * back and prints them; the helpers also serve the tests.
 */
package dev.prilatia.craftlib.nbt

import dev.prilatia.craftlib.nbt.impl.ListTag
import dev.prilatia.craftlib.nbt.impl.NamedTag
import dev.prilatia.craftlib.nbt.impl.StringTag
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream

fun bytesOf(tag: NBTTag): ByteArray =
    ByteArrayOutputStream().also { tag.write(DataOutputStream(it)) }.toByteArray()

/**
 * A negative byte such as -1 prints as ff, not ffffffff.
 */
fun hex(bytes: ByteArray) =
    bytes.joinToString(" ") { "%02x".format(it) }

fun input(bytes: ByteArray) =
    DataInputStream(ByteArrayInputStream(bytes))

fun main() {
    val list = ListTag<StringTag>() + StringTag("hello") + StringTag("world")
    val bytes = bytesOf(list)
    println("list:  " + hex(bytes))
    println("named: " + hex(bytesOf(NamedTag("greetings", list))))
    println(ListTag.read(input(bytes)))
}
