/*
 * Builds a full-screen charging-station filter popup. The constructor inflates the layout and
 * seeds its checkboxes and choice rows from the App-wide FilterOptionsPub, or from the passed-in
 * options when App holds none. It also wires the reset, confirm and cancel buttons. Confirm
 * dismisses the window, turns the selected row indexes back into a new FilterOptionsPub and passes
 * it to the IFiletrPubPop listener, while cancel only dismisses and notifies. The cspNames and
 * cspIds fields are parallel lists built in the constructor and read again on confirm to map
 * chosen operator names to ids.
 */
package com.velmero.ctxnyapp.pop;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import com.ihidea.multilinechooselib.MultiLineChooseLayout;
import com.velmero.ctxnyapp.R;
import com.velmero.ctxnyapp.base.App;
import com.velmero.ctxnyapp.model.bean.FilterOptionsPub;
import com.velmero.ctxnyapp.model.bean.cspInfo;

import java.util.ArrayList;
import java.util.List;

public class PopFilterPub {
  private Activity activity;
  private View anchor;
  private PopupWindow popupWindow;
  /**
   * Parallel to cspIds: position i in both lists describes the same operator, and position 0 is
   * the leading "all" entry, whose id is null. Both lists stay null when no cspInfos are passed
   * in.
   */
  private List<String> cspNames;
  private List<String> cspIds;

  public PopFilterPub(
      final View anchor,
      Activity activity,
      final IFiletrPubPop listener,
      FilterOptionsPub filterOptions,
      List<cspInfo> cspInfos) {
    this.anchor = anchor;
    this.activity = activity;
    View view = LayoutInflater.from(activity).inflate(R.layout.pop_filter_pub, null);
    // The window matches the parent in both directions; true makes it focusable.
    popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
    // On older Android versions a PopupWindow needs a background before outside touches and the
    // back key can dismiss it.
    popupWindow.setBackgroundDrawable(new BitmapDrawable());
    final CheckBox mCbHasGun = view.findViewById(R.id.cb_has_gun);
    final CheckBox mCbFreeParking = view.findViewById(R.id.cb_free_parking);
    final CheckBox mCbServiceAllTime = view.findViewById(R.id.cb_service_all_time);
    final CheckBox mCbSaveOptions = view.findViewById(R.id.cb_save_options);
    final MultiLineChooseLayout mFltEquipmentType = view.findViewById(R.id.flt_equipmentType);
    final MultiLineChooseLayout mFltOpenType = view.findViewById(R.id.flt_openType);
    final MultiLineChooseLayout mFltKw = view.findViewById(R.id.flt_kw);
    final MultiLineChooseLayout mFltType = view.findViewById(R.id.flt_type);
    final MultiLineChooseLayout mFltCsp = view.findViewById(R.id.flt_csp);

    // The application-level options take precedence, and the filterOptions argument is only a
    // fallback. When both are null, each row whose selection is set below starts at index 0, and
    // the checkboxes keep their state from the layout.
    FilterOptionsPub filterOptions1 = ((App) activity.getApplication()).getFilterOptionsPub();
    if (filterOptions1 == null) {
      filterOptions1 = filterOptions;
    }
    if (filterOptions1 != null) {
      mCbHasGun.setChecked(filterOptions1.isHasGun());
      mCbFreeParking.setChecked(filterOptions1.isFreeParking());
      mCbServiceAllTime.setChecked(filterOptions1.isServiceAllTime());
      mCbSaveOptions.setChecked(filterOptions1.isSaveOptions());
    }

    // Equipment type codes 0..2 map directly to row indexes 0..2. Any other code leaves this row
    // without a selection set here.
    mFltEquipmentType.setList("全部", "含直流电站", "含交流电站");
    if (filterOptions1 == null) {
      mFltEquipmentType.setIndexItemSelected(0);
    } else {
      if (filterOptions1.getEquipmentType() == 0) {
        mFltEquipmentType.setIndexItemSelected(0);
      } else if (filterOptions1.getEquipmentType() == 1) {
        mFltEquipmentType.setIndexItemSelected(1);
      } else if (filterOptions1.getEquipmentType() == 2) {
        mFltEquipmentType.setIndexItemSelected(2);
      }
    }

    mFltOpenType.setList("全部", "社会公共", "公交专用");
    if (filterOptions1 == null) {
      mFltOpenType.setIndexItemSelected(0);
    } else {
      // Open type is stored as -1, 0 or 1 but shown at indexes 0, 1 and 2, so the row index is the
      // code plus one. For example, a stored 0 selects index 1. Other codes select nothing.
      if (filterOptions1.getOpenType() == -1) {
        mFltOpenType.setIndexItemSelected(0);
      } else if (filterOptions1.getOpenType() == 0) {
        mFltOpenType.setIndexItemSelected(1);
      } else if (filterOptions1.getOpenType() == 1) {
        mFltOpenType.setIndexItemSelected(2);
      }
    }

    mFltKw.setList("全部", "≤10KW", "10-40KW", ">40KW");
    if (filterOptions1 == null) {
      mFltKw.setIndexItemSelected(0);
    } else {
      if (filterOptions1.getKw() == 0) {
        mFltKw.setIndexItemSelected(0);
      } else if (filterOptions1.getKw() == 1) {
        mFltKw.setIndexItemSelected(1);
      } else if (filterOptions1.getKw() == 2) {
        mFltKw.setIndexItemSelected(2);
      } else if (filterOptions1.getKw() == 3) {
        mFltKw.setIndexItemSelected(3);
      } else {
        mFltKw.setIndexItemSelected(0);
      }
    }

    mFltType.setList("全部", "公共电站", "专用电站", "移动储能");
    // The type code is used directly as the row index, with no range mapping.
    mFltType.setIndexItemSelected(filterOptions1 == null ? 0 : filterOptions1.getType());

    // With no operators passed in, the operator row gets no list here and cspNames and cspIds stay
    // null.
    if (cspInfos != null && !cspInfos.isEmpty()) {
      cspNames = new ArrayList<>();
      cspIds = new ArrayList<>();
      cspNames.add("全部");
      // The null id keeps position 0 aligned between the two lists for the leading entry.
      cspIds.add(null);
      for (cspInfo cspInfo : cspInfos) {
        cspNames.add(cspInfo.getName());
        cspIds.add(cspInfo.getId());
      }
      mFltCsp.setList(cspNames);
      if (filterOptions1 != null
          && filterOptions1.getCpsIds() != null
          && filterOptions1.getCpsIds().length > 0) {
        // Each saved id that appears in cspIds selects its row, so several operators can start
        // selected. Ids not in the current list are skipped, and if none match, nothing is
        // selected here.
        for (String cspId : filterOptions1.getCpsIds()) {
          if (cspIds.contains(cspId)) {
            mFltCsp.setIndexItemSelected(cspIds.indexOf(cspId));
          }
        }
      } else {
        mFltCsp.setIndexItemSelected(0);
      }
    }
    mFltCsp.setOnItemClickListener(
        new MultiLineChooseLayout.onItemClickListener() {
          @Override
          public void onItemClick(int position, String currentText) {
            // Keeps the leading entry exclusive. Tapping a specific operator clears index 0, and
            // tapping index 0 clears everything else and reselects it. When a tap leaves nothing
            // selected, index 0 is selected again. Example: with operators A and B selected,
            // tapping index 0 leaves only index 0 selected.
            if (mFltCsp.isSelected(position)) {
              if (position != 0) {
                mFltCsp.cancelSelectedIndex(0);
              } else {
                mFltCsp.cancelAllSelectedItems();
                mFltCsp.setIndexItemSelected(0);
              }
            } else {
              if (mFltCsp.getAllItemSelectedIndex() == null
                  || mFltCsp.getAllItemSelectedIndex().isEmpty()
                  || mFltCsp.getAllItemSelectedIndex().size() <= 0) {
                mFltCsp.setIndexItemSelected(0);
              }
            }
          }
        });
    view.findViewById(R.id.tv_reset)
        .setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                // Reset leaves mCbSaveOptions as it is and neither dismisses the window nor calls
                // the listener. Each row is cleared first so that selecting index 0 leaves it as
                // the only choice.
                mCbHasGun.setChecked(false);
                mCbFreeParking.setChecked(false);
                mCbServiceAllTime.setChecked(false);
                mFltEquipmentType.cancelAllSelectedItems();
                mFltOpenType.cancelAllSelectedItems();
                mFltKw.cancelAllSelectedItems();
                mFltType.cancelAllSelectedItems();
                mFltCsp.cancelAllSelectedItems();
                mFltEquipmentType.setIndexItemSelected(0);
                mFltOpenType.setIndexItemSelected(0);
                mFltKw.setIndexItemSelected(0);
                mFltType.setIndexItemSelected(0);
                mFltCsp.setIndexItemSelected(0);
              }
            });
    view.findViewById(R.id.btn_filter_ok)
        .setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                // The window is dismissed before the listener check, so it closes even when no
                // listener was given.
                PopFilterPub.this.popupWindow.dismiss();
                if (listener != null) {
                  FilterOptionsPub filterOptions = new FilterOptionsPub();
                  filterOptions.setHasGun(mCbHasGun.isChecked());
                  filterOptions.setFreeParking(mCbFreeParking.isChecked());
                  filterOptions.setServiceAllTime(mCbServiceAllTime.isChecked());
                  // Reverses the constructor mapping. An index outside 0..2 leaves
                  // setEquipmentType uncalled on the new options.
                  if (mFltEquipmentType.getSelectedIndex() == 0) {
                    filterOptions.setEquipmentType(0);
                  } else if (mFltEquipmentType.getSelectedIndex() == 1) {
                    filterOptions.setEquipmentType(1);
                  } else if (mFltEquipmentType.getSelectedIndex() == 2) {
                    filterOptions.setEquipmentType(2);
                  }
                  // Row index 0..2 becomes open type -1..1, that is, the index minus one. For
                  // example, index 2 stores 1.
                  if (mFltOpenType.getSelectedIndex() == 0) {
                    filterOptions.setOpenType(-1);
                  } else if (mFltOpenType.getSelectedIndex() == 1) {
                    filterOptions.setOpenType(0);
                  } else if (mFltOpenType.getSelectedIndex() == 2) {
                    filterOptions.setOpenType(1);
                  }
                  if (mFltKw.getSelectedIndex() == 0) {
                    filterOptions.setKw(0);
                  } else if (mFltKw.getSelectedIndex() == 1) {
                    filterOptions.setKw(1);
                  } else if (mFltKw.getSelectedIndex() == 2) {
                    filterOptions.setKw(2);
                  } else if (mFltKw.getSelectedIndex() == 3) {
                    filterOptions.setKw(3);
                  } else {
                    filterOptions.setKw(0);
                  }
                  filterOptions.setType(mFltType.getSelectedIndex());
                  filterOptions.setSaveOptions(mCbSaveOptions.isChecked());
                  // If the first selected text is the leading "all" label, setCpsIds is never
                  // called. Otherwise each selected name is found in cspNames and the id at the
                  // same position in cspIds is taken. Example: with names [all, A, B], ids [null,
                  // a1, b1] and B selected, the result is ["b1"]. A name that appears twice
                  // resolves to its first position through indexOf.
                  List<String> cspNames = mFltCsp.getAllItemSelectedTextWithListArray();
                  if (cspNames != null
                      && !cspNames.isEmpty()
                      && !cspNames.get(0).equals("全部")) {
                    List<String> cspIds = new ArrayList<>();
                    for (String s : cspNames) {
                      cspIds.add(PopFilterPub.this.cspIds.get(PopFilterPub.this.cspNames.indexOf(s)));
                    }
                    filterOptions.setCpsIds(cspIds.toArray(new String[cspIds.size()]));
                  }
                  listener.onFilterPubOkClick(filterOptions);
                }
              }
            });
    view.findViewById(R.id.btn_filter_cancel)
        .setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                PopFilterPub.this.popupWindow.dismiss();
                if (listener != null) {
                  listener.onFilterPubCancelClick();
                }
              }
            });
  }

  public void show() {
    if (!popupWindow.isShowing()) {
      // From API 24 (N) the window is placed on the decor view with no gravity, so x and y count
      // from the top-left. Its y is the anchor's top in window coordinates plus the anchor's
      // height; for example, top 200 and height 48 give 248. Earlier versions use showAsDropDown
      // on the anchor instead.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        int[] a = new int[2];
        anchor.getLocationInWindow(a);
        popupWindow.showAtLocation(
            activity.getWindow().getDecorView(), 0, 0, a[1] + anchor.getHeight());
      } else {
        popupWindow.showAsDropDown(anchor);
      }
    }
  }

  /**
   * Callback for the two exit buttons: OK passes the newly built options and cancel passes
   * nothing. Reset calls neither method.
   */
  public interface IFiletrPubPop {
    void onFilterPubOkClick(FilterOptionsPub options);

    void onFilterPubCancelClick();
  }
}
