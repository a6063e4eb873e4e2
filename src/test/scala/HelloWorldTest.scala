/*
 * Checks that HelloWorld.main prints the greeting to the captured console and then throws
 * ArithmeticException.
 */
import org.junit.Assert._
import org.junit.Test

class HelloWorldTest {
  @Test def printsHelloThenDividesByZero(): Unit = {
    val out = new java.io.ByteArrayOutputStream
    try { Console.withOut(out)(HelloWorld.main(Array())); fail() }
    catch { case _: ArithmeticException => }
    assertEquals("Hello, world!", out.toString.trim)
  }
}
