/*
 * A ListResponseBean of TirePressureInfo items with no members of its own.
 */
package unnamed;

public class ItemListAdapter extends ListResponseBean<TirePressureInfo> {
}
