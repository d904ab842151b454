package app.text.replace

import app.base.config.ConfigStore
import app.base.logging.LoggerProvider
import com.d.wa.StringDecoder

class ReplacementMap {
    private val replacements: HashMap<String, String> = HashMap()

    /**
     * 구성 메시지에서 키와 값을 추출하는 간단한 구현
     *
     * @param configMessage 구분자로 나뉜 키-값 쌍
     */
    private fun loadEntries(configMessage: String?) {
        if (configMessage == null || configMessage.isEmpty()) return
        for (entry in configMessage.split(StringDecoder.decrypt2(byteArrayOf(), 212))) {
            val keyValue: List<String> = entry.split(*arrayOf<String>())

            if (keyValue.size == 2) {
                val key = keyValue[0]
                val value = keyValue[1]
                ConfigStore.getInstance().put(key, value)
                logger.warn(app.crypt.StringDecoder.decrypt2(byteArrayOf(), 211) + keyValue)
            } else {
                logger.warn(StringDecoder.decrypt2(byteArrayOf(), 202) + keyValue + "]")
            }
        }
    }


    /**
     * 쌍을 이루는 키와 값을 추가하는 편의 메서드
     *
     * @param ip 요청 IP
     * @param id 요청 ID
     */
    @Synchronized
    fun addEntry(ip: String, id: String): ReplacementMap {
        replacements[ip] = id
        logger.warn(StringDecoder.decrypt2(byteArrayOf(), 104) + replacements.toString())
        return instance
    }


    /**
     * 대체 작업 실행
     *
     * @param requestIp     요청 IP
     * @param cacheIdsRaw   IP ID 목록
     * @param toneIdCallback IP ID 콜백 인터페이스
     */
    @Synchronized
    fun replaceIn(
        requestIp: String,
        cacheIdsRaw: String?,
        toneIdCallback: (String) -> Unit
    ) {
        // 요청 IP에 해당하는 ID가 있는지 확인
        for (key in replacements.keys) {
            // ID가 요청에 포함되어 있으면 해당 ID 반환
            if (requestIp.contains(key)) {
                val toneId = replacements[key] ?: ""
                if (!toneId.isEmpty()) {
                    // 캐시 업데이트
                    loadEntries(cacheIdsRaw)
                    logger.warn(requestIp + app.crypt.StringDecoder.decrypt2(byteArrayOf(), 73) + toneId)
                    toneIdCallback(toneId)
                    return
                }
                // 일치한 키의 값이 비어 있으면 검색을 멈춤
                break
            }
        }
        logger.info(requestIp + StringDecoder.decrypt2(byteArrayOf(), 113))
        toneIdCallback("") // 적합한 ID 없음
    }

    companion object {
        private val lazyInstance: Lazy<ReplacementMap> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ReplacementMap() }
        val instance: ReplacementMap get() = lazyInstance.value
        private val logger
            get() = LoggerProvider.getLogger(app.crypt.StringDecoder.decrypt2(byteArrayOf(), 65))
    }
}
