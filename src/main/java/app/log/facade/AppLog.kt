package app.log.facade

import app.base.logging.LoggerProvider
import app.crypt.StringDecoder

/**
 * 프로젝트에서 로그를 기록하는 일관된 인터페이스를 제공하는 유틸리티 객체입니다.
 * 다양한 수준(오류, 경고, 정보, 디버그)의 로깅 기능을 제공하며, 
 * 로거 설정의 세부 정보를 추상화합니다.
 */
object AppLog {
    // 로깅에 사용된 Logger2 인스턴스
    // 지정된 태그로 초기화됨
    val sink = LoggerProvider.getLogger(StringDecoder.decrypt2(byteArrayOf(), 181))

    // 오류, 경고, 정보 및 디버그 로깅 메서드 제공
    fun logError(tag: String, message: String) {
        // 오류 메시지가 있는 로거
        sink.error("$tag $message")
    }

    /**
     * 지정된 태그와 메시지를 사용하여 경고 메시지를 기록합니다.
     */
    fun logWarning(tag: String, message: String) {
        sink.warn("$tag $message")
    }

    /**
     * 지정된 태그와 메시지가 있는 정보 메시지를 기록합니다.
     */
    fun logInfo(tag: String, message: String) {
        sink.info("$tag $message")
    }

    /**
     * 지정된 태그와 메시지가 있는 디버그 메시지를 기록합니다.
     */
    fun logDebug(tag: String, message: String) {
        sink.debug("$tag $message")
    }



}
