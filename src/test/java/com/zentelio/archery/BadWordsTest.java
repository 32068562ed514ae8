/*
 * Checks the two text rules for a new name and a chat message. fixString masks whole bad words and
 * squeezes whitespace. getChangedString wraps text at a given width and cuts it to three lines.
 * Each test compares the exact string returned for literal input.
 */
package com.zentelio.archery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The text rules behind changing the name and sending a chat message. */
@RunWith(RobolectricTestRunner.class)
public class BadWordsTest {
    /**
     * One full line at width 36, used to build the expected wrapped text.
     */
    private static final String LINE = "a".repeat(36);

    @Test
    public void fixStringMasksWordsKeepingCase() {
        assertEquals("you ***!", BadWords.fixString("  you   ASS!"));
        // Suck has four letters yet becomes three stars, so in these cases the mask length does
        // not follow the word.
        assertEquals("Hello *** WORLD", BadWords.fixString("Hello Suck WORLD"));
        // A bad word inside a longer word is left as it is.
        assertEquals("assassin", BadWords.fixString("assassin"));
    }

    @Test
    public void fixStringSqueezesWhitespaceAndKeepsSeparators() {
        assertEquals("a b ", BadWords.fixString("\t a \n\tb  "));
        // Hyphens, commas, dots and digits all split words, as the unmasked hat and ok9 show.
        assertEquals("***-hat,***.ok9***", BadWords.fixString("ass-hat,turd.ok9slut"));
        assertEquals("", BadWords.fixString(" \n "));
    }

    @Test
    public void fixStringNullAndEmpty() {
        assertNull(BadWords.fixString(null));
        assertEquals("", BadWords.fixString(""));
    }

    @Test
    public void getChangedStringCapsAtThreeLines() {
        // 100 = 36 + 36 + 28, and 108 fills exactly three lines, while 109 spills one character
        // and is cut to three lines plus a line of "...".
        assertEquals(LINE + "\n" + LINE + "\n" + "a".repeat(28), BadWords.getChangedString("a".repeat(100), 36));
        assertEquals(LINE + "\n" + LINE + "\n" + LINE, BadWords.getChangedString("a".repeat(108), 36));
        assertEquals(LINE + "\n" + LINE + "\n" + LINE + "\n...", BadWords.getChangedString("a".repeat(109), 36));
    }

    @Test
    public void getChangedStringCountsInputNewlines() {
        // Empty input lines are dropped and do not count toward the three.
        assertEquals("a\nb", BadWords.getChangedString("\na\n\n\nb", 36));
        assertEquals("a\nb\nc\n...", BadWords.getChangedString("a\nb\nc\nd", 36));
        assertEquals("a\nb\nc", BadWords.getChangedString("a\nb\nc\n", 36));
        assertEquals(LINE + "\nb", BadWords.getChangedString(LINE + "\nb", 36));
    }
}
