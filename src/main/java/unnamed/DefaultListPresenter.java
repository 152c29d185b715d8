/*
 * Binds ListResponseBean to BannerItem elements and adds no members of its own.
 */
package unnamed;

public class DefaultListPresenter extends ListResponseBean<BannerItem> {
    
}
