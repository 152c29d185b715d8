/*
 * Supplies the link activity's layout resource to code that works through LinkBusinessImp.
 */
package unnamed;

import com.business.LinkBusinessImp;
import com.cytefen.thinkride.R;

public class LinkLayoutBusiness implements LinkBusinessImp {
    @Override
    public int getLayoutId() {
        return R.layout.activity_link;
    }
}
