package com.calvario.playtime.core.dependencies.org.slf4j;

import java.io.Serializable;
import java.util.Iterator;

/**
 * Markers allow the user to flag log statements. Some logging systems
 * have the ability to filter log statements based on {@link Marker}
 * objects which they contain.
 * 
 * <p>A <code>Marker</code> can be referenced by one or more other
 * <code>Marker</code> objects. Having reference <code>Marker</code>
 * instances creates a <em>marker hierarchy</em>.
 *
 * <p>
 * The name of a {@link Marker} instance cannot be null or the empty
 * string. However, the only mandatory constraint upon the name is
 * that that it must be a non-null, non-empty String. Users are
 * encouraged to choose a name that is descriptive and for the most
 * part unique. Otherwise, one may encounter interference when
 * multiple libraries use markers of the same name. There is no logic
 * preventing two {@link Marker} instances having the same name, even
 * though this should be avoided.
 *
 * <p>
 * For all practical purposes the {@link MarkerFactory} class can give you
 * customized {@link Marker} objects.
 * 
 */
public interface Marker extends Serializable {

    public final static String ANY_MARKER = "*";

    public final static String ANY_NON_NULL_MARKER = "+";

    /**
     * Get the name of this Marker.
     * 
     * @return name of marker
     */
    public String getName();

    /**
     * Add a reference <code>Marker</code>.
     * 
     * <p>
     * Note that a marker can have many references. Markers and their references
     * form a possibly cyclic graph.
     * 
     * @param reference
     *          a reference marker
     * @throws IllegalArgumentException
     *           if 'reference' is null
     */
    public void add(Marker reference);

    /**
     * Remove a marker reference. If the reference is not found nothing will
     * happen.
     * 
     * @param reference
     * @return whether reference was found and removed
     */
    public boolean remove(Marker reference);

    /**
     * @deprecated Please use {@link #hasReferences()} instead.
     *
     * @return <code>true</code> whether this marker has children markers
     */
    @Deprecated
    public boolean hasChildren();

    /**
     * Does this marker have any references?
     * @return <code>true</code> whether this marker has references;
     * <code>false</code> otherwise.
     */
    public boolean hasReferences();

    /**
     * Returns an Iterator which can be used to iterate over the references of 
     * this marker.
     * 
     * <p>Note that while implementations should support this method, it may not always
     * be possible to do so. In such cases, the Iterator will not contain any elements,
     * but its <code>hasNext()</code> method will return true - to indicate that this 
     * marker may have references. 
     * 
     * @return Iterator over the references of this marker
     */
    public Iterator<Marker> iterator();

    /**
     * Does this marker contain a reference to 'other'? Marker A is defined to
     * contain marker B, if A==B or if B is referenced by A.
     * 
     * This method does not differentiate between the cases whether the result is
     * false because of A==null or B==null.
     * 
     * This method is mainly used to check whether the marker of a logging
     * statement is or is derived from the expected marker value.
     * 
     * 
     * @param other
     *          the marker to test for inclusion
     * @return Whether this marker contains the 'other' marker.
     */
    public boolean contains(Marker other);

    /**
     * Does this marker contain a reference named 'name'? Marker A is defined to
     * contain marker B, if A==B or if B is referenced by A. Where B has name
     * 'name'.
     * 
     * This method does not differentiate between the cases whether the result is
     * false because of A==null or B==null.
     * 
     * @param name
     *          the marker name
     * @return Whether this marker contains a reference named 'name'.
     */
    public boolean contains(String name);

    /**
     * Markers instances are considered equal if they have the same name. This
     * is in line with the importance given to names (as opposed to instances)
     * throughout SLF4J.
     * 
     * <p>
     * Some Marker implementations may choose to override this method.
     * 
     */

    public boolean equals(Object o);

    /**
     * Marker instances can be conveniently used in {@link HashSet}s or
     * {@link HashMap}s. For this to work properly the hashCode methods of
     * Marker objects must be consistent with the equals method which is based
     * on the name of the marker.
     * 
     * <p>
     * Some Marker implementations may choose to override this method.
     */
    public int hashCode();
}
