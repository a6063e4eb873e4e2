/*
 * Provides FolderSource, a ConfigSource over plain files under a root directory, and a
 * command-line example that combines the folders given as all but the last argument, prints their
 * merged names, then prints the last argument's entry.
 */
package nl.midevel.easy.config

import java.io.{File, FileInputStream, InputStream}
import java.nio.file.{Files, StandardCopyOption}

import nl.midevel.easy.CloseableArrayIterator

/** Ids are file names below root. */
class FolderSource(root: String) extends ConfigSource {
  def read(id: String) = new FileInputStream(new File(root, id))
  def names(dir: String) = java.util.Arrays.asList(new File(root, dir).list: _*)
  def ls(dir: String) = new CloseableArrayIterator(names(dir))
  def write(id: String, content: InputStream): Unit =
    // Overwrites any existing file with the stream's bytes.
    Files.copy(content, new File(root, id).toPath, StandardCopyOption.REPLACE_EXISTING)
  def close(): Unit = ()
}

/** Prints the combined folders' names, then the last argument's content. */
object Example {
  def main(args: Array[String]): Unit = {
    val config = new CombinedConfigSource(args.init.toSeq.map(new FolderSource(_)): _*)
    val names = config.ls()
    while (names.hasNext) println(names.next())
    print(text(config, args.last))
    config.close()
  }

  /**
   * Reads the whole entry into one string.
   */
  def text(source: ConfigSource, id: String) = scala.io.Source.fromInputStream(source.read(id)).mkString
}
