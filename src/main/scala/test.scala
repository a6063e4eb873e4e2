/**
 * Prints a greeting to standard output, then divides ten by a counter set to zero.
 */
object HelloWorld {
  def main(args: Array[String]): Unit = {
   println("Hello, world!")
   var i:Int = 0
   val j:Int = 10
   i = j / i
  }
}
