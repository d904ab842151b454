package app.ui.tabs

import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import app.metrics.events.EventTracker
import io.reactivex.rxjava3.core.Observable

/**
 * TabItem 클래스는 탭 레이아웃의 기본 구성 요소로 사용되는 추상 클래스입니다.
 * 특정 기능을 갖는 탭 아이템을 정의하기 위해 상속받아 구현되어야 합니다.
 */
abstract class TabItem {
    var fragment: Fragment? = null
    var title: String = ""
    
    abstract fun observeFragments(): Observable<Fragment>?
    
    /**
     * 현재 탭 아이템의 레이블을 반환합니다.
     */
    abstract val label: String
    
    /**
     * 탭 아이템이 활성화되어 있는지 여부를 나타냅니다.
     */
    open val isEnabled: Boolean
        get() = true
    
    /**
     * 이 탭 아이템과 관련된 아이콘을 반환합니다.
     */
    open val icon: Drawable? 
        get() = null
    
    /**
     * 현재 탭 아이템의 위치를 반환합니다.
     */
    abstract val position: Int
    
    /**
     * 현재 탭 아이템에 해당하는 프래그먼트를 생성합니다.
     *
     * @return 생성된 프래그먼트
     */
    abstract fun createFragment(): Fragment
    
    /**
     * 현재 탭 아이템의 타입을 반환합니다.
     *
     * @return 탭 아이템의 타입
     */
    abstract val type: Int
    
    /**
     * 레이블로 추적 이벤트를 추가합니다.
     */
    open fun launch() {
        EventTracker.trackSingle(label)
    }
    
    open fun isSelectable(): Boolean {
        return true
    }
}
