package nl.midevel.easy.config

import java.io.{File, FileInputStream, InputStream}
import java.nio.file.{Files, StandardCopyOption}
import java.util.Arrays

import nl.midevel.easy.{CloseableArrayIterator, CloseableIterator}

/** A caller's ConfigSource: ids are file names below root. */
class FolderSource(root: String) extends ConfigSource {
  def read(id: String): InputStream = new FileInputStream(new File(root, id))
  def ls(dir: String): CloseableIterator[String] =
    new CloseableArrayIterator(Arrays.asList(new File(root, dir).list(): _*))
  def write(id: String, content: InputStream): Unit =
    Files.copy(content, new File(root, id).toPath, StandardCopyOption.REPLACE_EXISTING)
  def close(): Unit = ()
}

/** Combines the folders given, then prints their names and the last argument's content. */
object Example {
  def main(args: Array[String]): Unit = {
    val config = new CombinedConfigSource(args.init.toSeq.map(new FolderSource(_)): _*)
    val names = config.ls()
    while (names.hasNext) println(names.next())
    print(text(config, args.last))
    config.close()
  }

  def text(source: ConfigSource, id: String) = scala.io.Source.fromInputStream(source.read(id)).mkString
}
