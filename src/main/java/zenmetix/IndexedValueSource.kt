/*
 * Maps an integer index to an integer value through one method.
 */
package zenmetix

fun interface IndexedValueSource {
    fun getValueAt(index: Int): Int
}
