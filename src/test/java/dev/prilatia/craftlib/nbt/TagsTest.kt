/*
 * Checks each tag type by writing it, matching the hex against a fixed string and reading it back
 * by id through NBTIO; it also covers list operators, element-type mixing, printing, named tags
 * and bad input.
 */
package dev.prilatia.craftlib.nbt

import dev.prilatia.craftlib.nbt.impl.ListTag
import dev.prilatia.craftlib.nbt.impl.LongArrayTag
import dev.prilatia.craftlib.nbt.impl.LongTag
import dev.prilatia.craftlib.nbt.impl.NamedTag
import dev.prilatia.craftlib.nbt.impl.ShortTag
import dev.prilatia.craftlib.nbt.impl.StringTag
import java.io.IOException
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class TagsTest {
    private fun assertWritesAndReads(expectedHex: String, tag: NBTTag) {
        val bytes = bytesOf(tag)
        assertEquals(expectedHex, hex(bytes))
        assertEquals(tag, NBTIO.readTag(tag.id, input(bytes)))
    }

    @Test
    fun `single value tags write big-endian and read back by id`() {
        assertWritesAndReads("12 34", ShortTag(0x1234))
        assertWritesAndReads("01 02 03 04 05 06 07 08", LongTag(0x0102030405060708))
        // The length prefix counts bytes: 'a' takes one and é two (c3 a9), giving 3.
        assertWritesAndReads("00 03 61 c3 a9", StringTag("aé"))
    }

    @Test
    fun `long array reads past its first block and refuses a negative length`() {
        val tag = LongArrayTag(LongArray(1500) { it * 3L })
        assertEquals(tag, NBTIO.readTag(12, input(bytesOf(tag))))
        // Four ff bytes form the length -1, which must fail with IOException.
        assertFailsWith<IOException> { LongArrayTag.read(input(byteArrayOf(-1, -1, -1, -1))) }
    }

    @Test
    fun `list operators, bytes, reading back and printing`() {
        val first = ListTag<ShortTag>() + ShortTag(1)
        val second = first + ShortTag(2)
        // As second is a val, += must change it in place; first keeping one entry shows + returns
        // a new list.
        second += ShortTag(3)
        assertEquals(listOf(ShortTag(1)), first.value)
        assertEquals(listOf(ShortTag(1), ShortTag(2), ShortTag(3)), second.value)

        // Element id 02, count 3 as an int, then three two-byte shorts.
        assertWritesAndReads("02 00 00 00 03 00 01 00 02 00 03", second)
        // Outer element id 09 and count 1, then the inner list's header 04, count 1, then the long
        // 7.
        assertWritesAndReads("09 00 00 00 01 04 00 00 00 01 00 00 00 00 00 00 00 07",
            ListTag(mutableListOf(ListTag(mutableListOf(LongTag(7))))))
        assertWritesAndReads("00 00 00 00 00", ListTag<NBTTag>())
        assertFailsWith<IllegalStateException> { bytesOf(ListTag(mutableListOf(ShortTag(1), LongTag(2)))) }

        assertEquals("2 entries\n{\n  StringTag(None): 'a'\n  LongTag(None): 5\n}",
            ListTag(mutableListOf(StringTag("a"), LongTag(5))).toString())
    }

    @Test
    fun `named tag writes its name then the payload and prints both`() {
        val named = NamedTag("hp", ShortTag(20))
        // Name length 2, then 'hp', then the short 20; no tag id byte is written.
        assertEquals("00 02 68 70 00 14", hex(bytesOf(named)))
        assertEquals("ShortTag('hp'): 20", named.toString())
    }

    @Test
    fun `reading an unknown type id fails`() {
        val e = assertFailsWith<IOException> { NBTIO.readTag<NBTTag>(99, input(ByteArray(4))) }
        assertEquals("Invalid tag type: 99", e.message)
    }
}
