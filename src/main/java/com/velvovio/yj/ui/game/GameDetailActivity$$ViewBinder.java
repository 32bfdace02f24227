/*
 * Looks up the detail screen's views by resource id through the ButterKnife Finder and stores them
 * in the activity's fields. It also routes clicks on the join button and on the comment submit
 * view to the activity's onclick. bind needs the layout holding these ids to be present already;
 * unbind only clears the stored fields.
 */
package com.velvovio.yj.ui.game;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.velvovio.yj.R;

public class GameDetailActivity$$ViewBinder<T extends com.velvovio.yj.ui.game.GameDetailActivity>
    implements ButterKnife.ViewBinder<T>
{
    
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        // findRequiredView fails when the id is absent from the source, and the quoted description
        // is the text the finder reports for that failure.
        target.mLRecyclerView = finder.castView((View)finder.findRequiredView(source,
            R.id.homeonehotechild_recyclerview,
            "field 'mLRecyclerView'"),
            R.id.homeonehotechild_recyclerview,
            "field 'mLRecyclerView'");
        View view;
        view = (View)finder.findRequiredView(source,
            R.id.game_join,
            "field 'game_join' and method 'onclick'");
        target.game_join = finder.castView(view, R.id.game_join, "field 'game_join'");
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // posted, so a fast double tap reaches onclick once.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            
            @Override
            public void doClick(View v)
            {
                target.onclick(v);
            }
        });
        target.game_comment_ll =
            (View)finder.findRequiredView(source, R.id.game_comment_ll, "field 'game_comment_ll'");
        target.game_comment_input_et =
            finder.castView((View)finder.findRequiredView(source,
                R.id.game_comment_input_et,
                "field 'game_comment_input_et'"),
                R.id.game_comment_input_et,
                "field 'game_comment_input_et'");
        target.mTopFl = (View)finder.findRequiredView(source, R.id.game_top, "field 'mTopFl'");
        // The submit view gets no field; it is looked up only to attach the click listener.
        view = (View)finder.findRequiredView(source,
            R.id.game_comment_inputok_tv,
            "method 'onclick'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            
            @Override
            public void doClick(View v)
            {
                target.onclick(v);
            }
        });
    }
    
    @Override
    public void unbind(T target)
    {
        // Only the five fields are cleared; the click listeners stay attached to their views.
        target.mLRecyclerView = null;
        target.game_join = null;
        target.game_comment_ll = null;
        target.game_comment_input_et = null;
        target.mTopFl = null;
    }
}
