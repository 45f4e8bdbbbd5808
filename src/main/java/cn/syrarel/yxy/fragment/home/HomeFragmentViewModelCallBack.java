/*
 * Receives the portal list after a successful online or cached load.
 */
package cn.syrarel.yxy.fragment.home;

import java.util.List;

import services.portal.model.PortalDto;

public interface HomeFragmentViewModelCallBack {
    void loadSuccess(List<PortalDto> data);
}
