/*
 * Tests CombinedConfigSource over temporary FolderSource directories. The tests expect reads to
 * take the first source holding an id and listing to yield each name once in source order. Writing
 * should replace the id in the first source holding it. Closing should reach every source even
 * when one fails.
 */
package nl.midevel.easy.config

import java.io.{ByteArrayInputStream, FileNotFoundException}
import java.nio.file.Files

import org.junit.Assert._
import org.junit.Test
import Example.text

class CombinedConfigSourceTest {
  private var closed = 0
  // Files are named by their first letter and hold the whole string.
  private def folder(files: String*) = {
    val dir = Files.createTempDirectory("config")
    // For example "a1" becomes file "a" containing "a1".
    for (f <- files) Files.write(dir.resolve(f.take(1)), f.getBytes)
    new FolderSource(dir.toString) {
      // Counts closes of listing iterators across all folders of one test.
      override def ls(d: String) = new nl.midevel.easy.CloseableArrayIterator(names(d)) { override def close() = closed += 1 } }
  }

  @Test def read(): Unit = {
    val config = new CombinedConfigSource(folder("a1"), folder("a2", "b"))
    assertEquals(("a1", "b"), (text(config, "a"), text(config, "b")))
    // The message should start with the id, then list the sources by default string, whose
    // anonymous class names begin with this test's name.
    try { config.read("c"); fail() }
    catch { case e: FileNotFoundException => assertTrue(e.getMessage.startsWith("c [\n    " + getClass.getName)) }
    try { config.read(" "); fail() } catch { case _: IllegalArgumentException => }
  }

  @Test def ls(): Unit = {
    val names = new CombinedConfigSource(folder("b"), folder("a", "b")).ls()
    var all = ""
    while (names.hasNext) all += names.next()
    assertEquals(("ba", 2), (all, closed))
  }

  @Test def write(): Unit = {
    val (none, first, later) = (folder("b"), folder("a1"), folder("a2"))
    val config = new CombinedConfigSource(none, first, later)
    config.write("a", new ByteArrayInputStream("new".getBytes))
    // Only first changes; later keeps "a2", none gets no "a", and two listings are closed.
    assertEquals(("new", "a2", false, 2), (text(first, "a"), text(later, "a"), none.exists("a"), closed))
    try { config.write("c", null); fail() }
    catch { case e: RuntimeException => assertTrue(e.getMessage.contains("cannot be found")) }
  }

  @Test def close(): Unit = {
    var closed = false
    new CombinedConfigSource(new FolderSource(null) { override def close() = sys.error("test") },
      new FolderSource(null) { override def close() = closed = true }).close()
    assertTrue(closed)
  }
}
