/*
 * Plain JUnit tests for metadata helpers: qualified names from string and name tables, extension
 * field writing that resumes where it stopped, class lookup, arch entry parsing, native library
 * loading, lazy neighbour lists, regex group lists and a memoizing map lookup.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class MetadataTest {
    private static TypedHolder names() {
        StringTable strings = new StringTable(Arrays.asList("pkg", "Outer", "Inner", "Top", "Local"));
        // Each entry is (parent index, string index, kind), and -1 means no parent; entry 2 walks
        // from Inner to Outer to pkg.
        QualifiedNameTable table = new QualifiedNameTable(Arrays.asList(
                new QualifiedNameEntry(-1, 0, NameKind.PACKAGE),
                new QualifiedNameEntry(0, 1, NameKind.CLASS),
                new QualifiedNameEntry(1, 2, NameKind.CLASS),
                new QualifiedNameEntry(-1, 3, NameKind.CLASS),
                new QualifiedNameEntry(3, 4, NameKind.LOCAL)));
        return new TypedHolder(strings, table);
    }

    @Test
    public void namesResolveFromTables() {
        TypedHolder holder = names();
        assertEquals("Inner", holder.getString(2));
        // A package parent is joined with a slash and class parents with a dot, giving
        // pkg/Outer.Inner. The local entry 4 is also joined with a dot, under Top.
        assertEquals("pkg/Outer.Inner", holder.getQualifiedName(2));
        assertEquals("Top", holder.getQualifiedName(3));
        assertEquals("Top.Local", holder.getQualifiedName(4));
        assertTrue(holder.isLocalName(4));
        assertFalse(holder.isLocalName(2));
    }

    /**
     * Narrows ints to bytes so values such as 0x96 and 0xC3 can be written unsigned.
     */
    private static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }

    @Test
    public void extensionFieldsWriteInOrderAndResume() {
        ExtendableMessage message = new ExtendableMessage();
        Map fields = message.extensions.fields;
        fields.put(new FieldDescriptor(20, FieldType.STRING, false), "hi");
        fields.put(new FieldDescriptor(9, FieldType.FIXED32, true), Arrays.asList(1, 2));
        WritableMessage group = out -> {
            out.writeTag(1, 0);
            out.writeVarint(7);
        };
        fields.put(new FieldDescriptor(5, FieldType.GROUP, false), group);
        fields.put(new FieldDescriptor(3, FieldType.INT32, false), 150);
        TypedHolder holder = new TypedHolder(message);
        CodedWriter writer = new CodedWriter();

        holder.writeFieldsUntil(6, writer);
        // Fields below 6 are written in ascending number. Field 3 is tag 0x18 with varint 150 as
        // 0x96 0x01. Group 5 sits between start tag 0x2B ((5<<3)|3) and end tag 0x2C, around its
        // inner field 1 = 7.
        assertArrayEquals(bytes(0x18, 0x96, 0x01, 0x2B, 0x08, 0x07, 0x2C), writer.out.toByteArray());
        // Repeating the same limit writes nothing, because the holder resumes after the last field
        // it wrote.
        holder.writeFieldsUntil(6, writer);
        assertEquals(7, writer.out.size());

        writer.out.reset();
        holder.writeFieldsUntil(100, writer);
        // Field 9 is written before 20. Its list produces one entry per element: tag 0x4D
        // ((9<<3)|5), then four little-endian bytes. Field 20 is length-delimited: tag (20<<3)|2 =
        // 162, written as varint 0xA2 0x01, then length 2, then hi.
        assertArrayEquals(bytes(0x4D, 1, 0, 0, 0, 0x4D, 2, 0, 0, 0, 0xA2, 0x01, 2, 'h', 'i'), writer.out.toByteArray());
    }

    @Test
    public void findClassGivesIndexedClassOrNull() {
        ClassIndex index = new ClassIndex(Set.of("pkg/Outer"));
        TypedHolder holder = new TypedHolder(1, index, new ClassContext(new Object()));
        // Names in the index give a class whose id is the requested key; any other name gives
        // null.
        assertEquals(new ClassKey("pkg/Outer"), holder.findClass(new ClassKey("pkg/Outer")).id);
        assertNull(holder.findClass(new ClassKey("pkg/Missing")));
    }

    @Test
    public void readArchEntryReadsIdAndStrings() throws Exception {
        // Read from the bytes: a one-byte arch id (3 gives x86_64), a two-byte big-endian count
        // (2), then each string as a two-byte big-endian length followed by UTF-8 bytes, here 'a'
        // and the two-byte é.
        TypedHolder entry = TypedHolder.readArchEntry(new ByteArrayInputStream(bytes(3, 0, 2, 0, 1, 'a', 0, 2, 0xC3, 0xA9)));
        assertEquals("x86_64", entry.first);
        assertEquals(Arrays.asList("a", "\u00e9"), entry.second);
        try {
            TypedHolder.readArchEntry(new ByteArrayInputStream(bytes(9, 0, 0)));
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Unrecognized arch id: 9", e.getMessage());
        }
        try {
            // Id 1 and one string declared 3 bytes long, but only one byte follows, so reading
            // runs out with EOFException.
            TypedHolder.readArchEntry(new ByteArrayInputStream(bytes(1, 0, 1, 0, 3, 'a')));
            fail();
        } catch (EOFException expected) {
        }
    }

    @Test
    public void loadNativeLibraryLoadsByPath() throws Exception {
        File dir = Files.createTempDirectory("native").toFile();
        File source = new File(dir, "tiny.c");
        File library = new File(dir, "libtiny.so");
        Files.writeString(source.toPath(), "int tiny(void) { return 1; }\n");
        // Builds a tiny shared library with gcc, so the test needs gcc on the path and a Linux
        // /proc.
        Process gcc = new ProcessBuilder("gcc", "-shared", "-fPIC", "-o", library.getPath(), source.getPath())
                .inheritIO().start();
        assertEquals(0, gcc.waitFor());
        new TypeSystemAdapter(1).loadNativeLibrary(0, library.getAbsolutePath());
        // After loading by absolute path, the library appears in this process's memory maps. A
        // missing file raises UnsatisfiedLinkError.
        assertTrue(Files.readString(Path.of("/proc/self/maps")).contains(library.getCanonicalPath()));
        try {
            new TypeSystemAdapter(1).loadNativeLibrary(0, new File(dir, "missing.so").getAbsolutePath());
            fail();
        } catch (UnsatisfiedLinkError expected) {
        }
    }

    @Test
    public void neighboursComputedLazilyOnce() {
        AtomicInteger calls = new AtomicInteger();
        NeighborNode node = new NeighborNode(() -> {
            calls.incrementAndGet();
            return List.of("a", "b");
        });
        // The supplier is not called at construction. The first getIterableOf computes the list
        // and the second reuses it, so it runs once.
        assertEquals(0, calls.get());
        TypeSystemAdapter adapter = new TypeSystemAdapter(1);
        assertEquals(List.of("a", "b"), adapter.getIterableOf(node));
        adapter.getIterableOf(node);
        assertEquals(1, calls.get());
    }

    @Test
    public void asListGivesGroupValues() {
        Matcher matcher = Pattern.compile("(a)(x)?(b)").matcher("ab");
        assertTrue(matcher.find());
        TypedHolder holder = new TypedHolder(matcher, "ab");
        // The optional middle group takes no part in matching "ab" and is reported as an empty
        // string. asList returns the same list object on every call.
        assertEquals(Arrays.asList("ab", "a", "", "b"), holder.asList());
        assertSame(holder.asList(), holder.asList());
    }

    @Test
    public void otherHoldersDoTheirJobs() {
        Map map = new HashMap(Map.of("a", 1));
        // The second element memoizes lookups. A key's first lookup reads the live map, so b sees
        // 3. Later lookups reuse the stored answer, including null, so a stays 1 and c stays null
        // after the map changes.
        Function states = (Function) new TypedHolder(map).second;
        assertEquals(1, states.apply("a"));
        map.put("a", 2);
        map.put("b", 3);
        assertEquals(1, states.apply("a"));
        assertEquals(3, states.apply("b"));
        assertNull(states.apply("c"));
        map.put("c", 4);
        assertNull(states.apply("c"));

        // A holder built from a string returns that string from toString.
        assertEquals("listeners", new TypedHolder("listeners").toString());
    }
}
