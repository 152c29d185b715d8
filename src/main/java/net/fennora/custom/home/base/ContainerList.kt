/*
 * ArrayList that calls onSizeChangeListener after each overridden add or remove, passing itself so
 * the callback sees the new size; for example, adding to a three-item list reports size 4.
 */
package net.fennora.custom.home.base

import java.util.function.Predicate

class ContainerList<T>: ArrayList<T>() {
    /**
     * Fires after every such call that returns, even when nothing changed, such as removing an
     * absent element or adding an empty collection; clear and retainAll are not overridden and do
     * not fire it.
     */
    var onSizeChangeListener: ((ContainerList<*>) -> Unit)? = null

    /**
     * An out-of-range index throws from super before the callback runs.
     */
    override fun removeAt(index: Int): T {
        val result = super.removeAt(index)
        onSizeChangeListener?.invoke(this)
        return result
    }

    override fun add(element: T): Boolean {
        val result = super.add(element)
        onSizeChangeListener?.invoke(this)
        return result
    }

    override fun add(index: Int, element: T) {
        super.add(index, element)
        onSizeChangeListener?.invoke(this)
    }

    override fun addAll(elements: Collection<T>): Boolean {
        val result = super.addAll(elements)
        onSizeChangeListener?.invoke(this)
        return result
    }

    override fun addAll(index: Int, elements: Collection<T>): Boolean {
        val result = super.addAll(index, elements)
        onSizeChangeListener?.invoke(this)
        return result
    }

    override fun remove(element: T): Boolean {
        val result = super.remove(element)
        onSizeChangeListener?.invoke(this)
        return result
    }

    override fun removeAll(elements: Collection<T>): Boolean {
        val result = super.removeAll(elements.toSet())
        onSizeChangeListener?.invoke(this)
        return result
    }

    override fun removeIf(filter: Predicate<in T>): Boolean {
        val result = super.removeIf(filter)
        onSizeChangeListener?.invoke(this)
        return result
    }

    override fun removeRange(fromIndex: Int, toIndex: Int) {
        super.removeRange(fromIndex, toIndex)
        onSizeChangeListener?.invoke(this)
    }

    override val size: Int
        get() = super.size
}
