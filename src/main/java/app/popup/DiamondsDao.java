/*
 * Declares the two operations on DiamondsBean records: read all, insert one.
 */
package app.popup;

import com.melvozo.magic.imager.localmagic.DiamondsBean;

import java.util.List;

public interface DiamondsDao {

    List<DiamondsBean> getAll();

    void insert(DiamondsBean diamondsBean);
}
